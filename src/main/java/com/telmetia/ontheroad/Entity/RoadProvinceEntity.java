/*
 * Holds one province row, with an int id, a name, and created and updated date strings, set
 * through the four-argument constructor or the setters, with toString going through JsonUtil.
 */
package com.telmetia.ontheroad.Entity;

import com.telmetia.ontheroad.utill.JsonUtil;

public class RoadProvinceEntity {
	/**
	 * This is a primitive int, so a bean made with the no-argument constructor reports 0 rather
	 * than null as its id.
	 */
	private int ProvinceID;
	private String ProvinceName;
	private String DateCreatedl;
	private String DateUpdated;
	
	
		public RoadProvinceEntity(int provinceID, String provinceName, String dateCreatedl, String dateUpdated) {
			super();
			ProvinceID = provinceID;
			ProvinceName = provinceName;
			DateCreatedl = dateCreatedl;
			DateUpdated = dateUpdated;
		}
		public RoadProvinceEntity() {
			super();
		}
		public int getProvinceID() {
			return ProvinceID;
		}
		public void setProvinceID(int provinceID) {
			ProvinceID = provinceID;
		}
		public String getProvinceName() {
			return ProvinceName;
		}
		public void setProvinceName(String provinceName) {
			ProvinceName = provinceName;
		}
		/**
		 * The getter keeps the field's trailing l, so the bean property is named dateCreatedl.
		 */
		public String getDateCreatedl() {
			return DateCreatedl;
		}
		public void setDateCreatedl(String dateCreatedl) {
			DateCreatedl = dateCreatedl;
		}
		public String getDateUpdated() {
			return DateUpdated;
		}
		public void setDateUpdated(String dateUpdated) {
			DateUpdated = dateUpdated;
		}
	
	    @Override
	    public String toString() {
	    	return JsonUtil.toJson(this).toString();
	    }

}
