/*
 * Holds one game record, with almost every field kept as text: only forHelp is a boolean and
 * members is a list. Each String getter turns a null field into "", and getMembers turns a null
 * list into a new empty ArrayList, so readers can call methods on the result without checking for
 * null. The setters store whatever they receive, null included. Counts, prices and times stay as
 * strings, so callers parse them themselves. A field that was never set reaches a parser as "",
 * and Integer.parseInt or new BigDecimal throws NumberFormatException on that.
 */
package com.pelvilin.scriptkilluser.business.bean;

import com.pelvilin.scriptkilluser.game.bean.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so a new instance has every String and the list null and forHelp
 * false until the setters run; the getters hide those nulls.
 */
public class BusinessGameBean {
    // 预约订单编号
    private String appointOrderNo;
    // 约定时间
    private String appointTime;
    // 取消时间
    private String cancelTime;
    // 完成时间
    private String completeTime;
    private String cover;
    private String createTime;
    private String createUserId;
    private String createUserName;
    /**
     * Stored as text like the other counts. Compare it with peopleNum or minRoomPeople only after
     * parsing both, because String comparison orders "10" before "9".
     */
    private String currPeopleNum;
    /**
     * Kept as raw text. getDelFlag reads "" when unset, so an unset flag never equals any
     * non-empty value a caller tests with equals.
     */
    private String delFlag;
    private String description;
    // 用户折扣金额
    private String discountAmount;
    // 结束时间
    private String endTime;
    // 是否需要求助
    private boolean forHelp;
    private String homeOwnerId;
    private String id;
    // 参与人列表
    private List<Member> members;
    private String merchantId;
    // 商户房间ID
    private String merchantRoomId;
    // 商户剧本ID
    private String merchantScriptId;
    // 最少成团人数
    private String minRoomPeople;
    private String modifyTime;
    private String modifyUserId;
    private String modifyUserName;
    // 最大人数
    private String peopleNum;
    // 平台应收取本场佣金
    private String platCommission;
    private String publishTime;
    // 实际金额
    private String realAmount;
    // 接单时间
    private String receiveTime;
    // 拒单原因
    private String rejectReason;
    // 拒单时间
    private String rejectTime;
    // 开始时间
    private String startTime;
    /**
     * Raw text like delFlag. An unset status reads "" and so matches no non-empty status string.
     */
    private String status;
    private String tag;
    // 每人价格
    private String unitPrice;
    // 发起人id
    private String userId;
    // 标题
    private String title;

    /**
     * Returns "" instead of null when no id is stored, so callers test getId().isEmpty() rather
     * than comparing with null.
     */
    public String getId() {
        if (id == null) {
            return "";
        }

        return id;
    }

    /**
     * Accepts null; getId then reports it as "", so a null id and an empty id look the same to
     * readers.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        } else {
            return createTime;
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        if (createUserId == null) {
            return "";
        } else {
            return createUserId;
        }
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        if (createUserName == null) {
            return "";
        } else {
            return createUserName;
        }
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getModifyTime() {
        if (modifyTime == null) {
            return "";
        } else {
            return modifyTime;
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUserId() {
        if (modifyUserId == null) {
            return "";
        } else {
            return modifyUserId;
        }
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserName() {
        if (modifyUserName == null) {
            return "";
        } else {
            return modifyUserName;
        }
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public String getTag() {
        if (tag == null) {
            return "";
        } else {
            return tag;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCover() {
        if (cover == null) {
            return "";
        } else {
            return cover;
        }
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The null-to-"" rule keeps getStatus().equals(x) from throwing when no status was ever set.
     */
    public String getStatus() {
        if (status == null) {
            return "";
        } else {
            return status;
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        if (userId == null) {
            return "";
        } else {
            return userId;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantId() {
        if (merchantId == null) {
            return "";
        } else {
            return merchantId;
        }
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        } else {
            return description;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomeOwnerId() {
        if (homeOwnerId == null) {
            return "";
        } else {
            return homeOwnerId;
        }
    }

    public void setHomeOwnerId(String homeOwnerId) {
        this.homeOwnerId = homeOwnerId;
    }

    public String getRejectReason() {
        if (rejectReason == null) {
            return "";
        } else {
            return rejectReason;
        }
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getMerchantRoomId() {
        if (merchantRoomId == null) {
            return "";
        } else {
            return merchantRoomId;
        }
    }

    public void setMerchantRoomId(String merchantRoomId) {
        this.merchantRoomId = merchantRoomId;
    }

    public String getMerchantScriptId() {
        if (merchantScriptId == null) {
            return "";
        } else {
            return merchantScriptId;
        }
    }

    public void setMerchantScriptId(String merchantScriptId) {
        this.merchantScriptId = merchantScriptId;
    }

    /**
     * Needs no null guard, because a primitive boolean starts as false and cannot hold null.
     */
    public boolean isForHelp() {
        return forHelp;
    }

    public void setForHelp(boolean forHelp) {
        this.forHelp = forHelp;
    }

    public String getDelFlag() {
        if (delFlag == null) {
            return "";
        } else {
            return delFlag;
        }
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the maximum count as text. When it is unset, Integer.parseInt(getPeopleNum())
     * receives "" and throws NumberFormatException, so check isEmpty() before parsing.
     */
    public String getPeopleNum() {
        if (peopleNum == null) {
            return "";
        } else {
            return peopleNum;
        }
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    /**
     * Also text. For example, "4" parses to 4 and can then be compared with a parsed
     * currPeopleNum, but an unset value reads "" and will not parse.
     */
    public String getMinRoomPeople() {
        if (minRoomPeople == null) {
            return "";
        } else {
            return minRoomPeople;
        }
    }

    public void setMinRoomPeople(String minRoomPeople) {
        this.minRoomPeople = minRoomPeople;
    }

    /**
     * Returns "" when unset. Nothing here keeps it within minRoomPeople and peopleNum; any such
     * check belongs to the caller after parsing.
     */
    public String getCurrPeopleNum() {

        if (currPeopleNum == null) {
            return "";
        } else {
            return currPeopleNum;
        }
    }

    public void setCurrPeopleNum(String currPeopleNum) {
        this.currPeopleNum = currPeopleNum;
    }

    /**
     * The price is text. "68" parses to 68 with new BigDecimal, while an unset price gives "" and
     * throws, so money arithmetic needs a guard first.
     */
    public String getUnitPrice() {

        if (unitPrice == null) {
            return "";
        } else {
            return unitPrice;
        }
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Times are held in whatever string form the setter received. Nothing here parses them or
     * checks that endTime comes after startTime.
     */
    public String getEndTime() {

        if (endTime == null) {
            return "";
        } else {
            return endTime;
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        if (startTime == null) {
            return "";
        } else {
            return startTime;
        }
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The cancel, reject, receive and complete times each read "" until their setter stores a
     * value. A time that was set to null or to "" reads the same as one that was never set.
     */
    public String getCancelTime() {

        if (cancelTime == null) {
            return "";
        } else {
            return cancelTime;
        }
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getRejectTime() {

        if (rejectTime == null) {
            return "";
        } else {
            return rejectTime;
        }
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    /**
     * Returns the agreed time as stored text, with no parsing or time-zone handling.
     */
    public String getAppointTime() {
        if (appointTime == null) {
            return "";
        } else {
            return appointTime;
        }
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getPublishTime() {
        if (publishTime == null) {
            return "";
        } else {
            return publishTime;
        }
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getReceiveTime() {

        if (receiveTime == null) {
            return "";
        } else {
            return receiveTime;
        }
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getCompleteTime() {
        if (completeTime == null) {
            return "";
        } else {
            return completeTime;
        }
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * The order number reads "" when absent, so isEmpty() is the test for whether any number has
     * been stored.
     */
    public String getAppointOrderNo() {
        if (appointOrderNo == null) {
            return "";
        } else {
            return appointOrderNo;
        }
    }

    public void setAppointOrderNo(String appointOrderNo) {
        this.appointOrderNo = appointOrderNo;
    }

    /**
     * The discount, commission and real amount are separate fields. Nothing here derives
     * realAmount from unitPrice or discountAmount, so each one must be set on its own.
     */
    public String getDiscountAmount() {
        if (discountAmount == null) {
            return "";
        } else {
            return discountAmount;
        }
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPlatCommission() {
        if (platCommission == null) {
            return "";
        } else {
            return platCommission;
        }
    }

    public void setPlatCommission(String platCommission) {
        this.platCommission = platCommission;
    }

    public String getRealAmount() {
        if (realAmount == null) {
            return "";
        } else {
            return realAmount;
        }
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * With no list stored, each call returns a new empty ArrayList, so items added to that result
     * are lost. Once setMembers has stored a list, the same list object comes back and changes to
     * it show on the bean.
     */
    public List<Member> getMembers() {
        if (members == null) {
            return new ArrayList<>();
        }
        return members;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes appear
     * through getMembers. Passing null makes getMembers fall back to fresh empty lists.
     */
    public void setMembers(List<Member> members) {
        this.members = members;
    }


}
