/*
 * Holds one entry's id, url, name, type, data reference, module type, size and sort value, all as
 * text. Each getter returns "" for a null field and each setter stores its argument unchanged,
 * null included. Readers therefore never see null, but they cannot tell an unset field from an
 * empty one.
 */
package com.pelvilin.scriptkilluser.business.bean;

public class DoorBean {
    private String id;
    private String url;
    private String name;
    private String type;
    private String dataId;
    private String dataType;
    private String moduleType;
    private String size;
    private String sort;

    public String getId() {
        if (id == null) {
            return "";
        }

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        if (name == null) {
            return "";
        }

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        if (type == null) {
            return "";
        }

        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        if (dataId == null) {
            return "";
        }

        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataType() {
        if (dataType == null) {
            return "";
        }

        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getModuleType() {
        if (moduleType == null) {
            return "";
        }

        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * The size is text and reads "" when unset, so parse it before using it as a number.
     */
    public String getSize() {
        if (size == null) {
            return "";
        }

        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The sort value is text. Sorting on getSort() with String comparison puts "10" before "2", so
     * parse it first; an unset value reads "", which will not parse.
     */
    public String getSort() {
        if (sort == null) {
            return "";
        }

        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
