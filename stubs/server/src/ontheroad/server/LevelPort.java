// Stand-in for the OnTheRoad SOAP web service: RoadLevelBillPort (levels and topic labels).
package ontheroad.server;

class LevelPort extends Port {
    LevelPort(OnTheRoadServer server) {
        super(server);
        on("getHtLable", this::getHtLable);
    }

    /** No args: the topic labels as {"list":[{"levelId","levelName"},...]}. */
    String getHtLable(String[] a) throws Exception {
        return Jobs.list(store().rows("labels"));
    }
}
