// Stand-in for the OnTheRoad SOAP web service: RoadTutorBillPort (tutors, invitation codes).
package ontheroad.server;

class TutorPort extends Port {
    TutorPort(OnTheRoadServer server) {
        super(server);
        on("compareRandom", this::compareRandom);
    }

    /** arg0 an invitation code: "Y" when the store holds it (table randoms), else "N". */
    String compareRandom(String[] a) {
        String code = arg(a, 0);
        return !none(code) && store().find("randoms", "randomCode", code.trim()) != null ? "Y" : "N";
    }
}
