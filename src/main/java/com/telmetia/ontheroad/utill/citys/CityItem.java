/*
 * Holds a city's display name, its pinyin and its id, all set only in the constructor. The pinyin
 * is the index text CityAdapter groups by, the name is what the row shows, and cityId is returned
 * as the item id.
 */
package com.telmetia.ontheroad.utill.citys;

/**
 * 一个城市：中文名、拼音与 id。
 */
public class CityItem implements ContactItemInterface {

    private String nickName;
    private String fullName;
    private String cityId;

    /**
     * @param nickName 城市名
     * @param fullName 城市名拼音
     * @param cityId 城市 id
     */
    public CityItem(String nickName, String fullName, String cityId) {
        this.nickName = nickName;
        this.fullName = fullName;
        this.cityId = cityId;
    }

    /** @return 城市名 */
    public String getNickName() {
        return nickName;
    }

    /** @return 城市名拼音 */
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getItemForIndex() {
        return fullName;
    }

    @Override
    public String getDisplayInfo() {
        return nickName;
    }

    @Override
    public String getItemId() {
        return cityId;
    }
}
