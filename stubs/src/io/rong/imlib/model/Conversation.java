// Stand-in for the io.rong chat SDK (the chat service cannot be had here):
// the conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * Only PRIVATE here; the real SDK also has group and other conversation types.
         */
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in conversation addresses. */
        public String getName() {
            return name;
        }
    }
}
