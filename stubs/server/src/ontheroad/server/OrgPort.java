// Stand-in for the OnTheRoad SOAP web service: RoadOrgBillPort (organisations).
package ontheroad.server;

import org.json.JSONObject;

class OrgPort extends Port {
    /** The RoadOrgEntity properties every answer carries (JSON null when unknown). */
    static final String[] KEYS = { "orgId", "userId", "orgName", "orgType", "isAudit", "orgAddress", "orgSIZEit",
            "orgBusLicense", "orgCoo", "orgContact", "orgAuditStarNum", "orgImg", "email", "orgDescription",
            "orgRole", "createDate", "createOnTime", "createSysDate", "updateDate", "updateOnTime", "updateSysDate" };

    OrgPort(OnTheRoadServer server) {
        super(server);
        on("getOrg", this::getOrg);
    }

    /** arg0 organisation id (arg1 unused, sent nil): the organisation, or 机构不存在. */
    String getOrg(String[] a) throws Exception {
        JSONObject org = store().find("orgs", "orgId", arg(a, 0) == null ? null : arg(a, 0).trim());
        if (org == null) {
            return "机构不存在";
        }
        JSONObject v = new JSONObject(org.toString());
        Jobs.splitDate(v, "update");
        Jobs.splitDate(v, "create");
        for (String key : KEYS) {
            if (!v.has(key)) {
                v.put(key, JSONObject.NULL);
            }
        }
        return v.toString();
    }
}
