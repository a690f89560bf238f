package com.telmetia.ontheroad.utill.citys;

/**
 * 城市列表的一项。
 */
public interface ContactItemInterface {

    /** 用于分组的文字（拼音），取首字母作分组标题 */
    String getItemForIndex();

    /** 显示的名称 */
    String getDisplayInfo();

    /** 该项的 id */
    String getItemId();
}
