// Stand-in for the OnTheRoad SOAP web service: RoadTutorTypeBillPort (tutor types).
package ontheroad.server;

class TutorTypePort extends Port {
    TutorTypePort(OnTheRoadServer server) {
        super(server);
        on("getTutorType", this::getTutorType);
    }

    /** No args: {"list":[{"tutorTypeId","tutorTypeName"},...]}. */
    String getTutorType(String[] a) throws Exception {
        return Jobs.list(store().rows("tutorTypes"));
    }
}
