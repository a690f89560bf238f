// Stand-in for the OnTheRoad SOAP web service: RoadProvinceBillPort (provinces).
package ontheroad.server;

class ProvincePort extends Port {
    ProvincePort(OnTheRoadServer server) {
        super(server);
        on("getProvince", this::getProvince);
    }

    /** No args: {"list":[{provinceID, provinceName}, ...]}. */
    String getProvince(String[] a) throws Exception {
        return Jobs.list(store().rows("provinces"));
    }
}
