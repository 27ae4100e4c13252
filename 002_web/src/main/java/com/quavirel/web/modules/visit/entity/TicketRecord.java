/*
 * Holds one ticket pass record as a document in the ticket_record MongoDB collection. It stores
 * the device, point, exhibition and holder identity details, and each field is bound to a
 * snake_case key through CollectionField. Both time fields, recordTicket and recordTime, are plain
 * strings, so no date parsing or format check happens here. The NotNull and NotBlank constraints
 * on ticketId, ticketTypeName and recordTime only take effect when a Bean Validation validator is
 * run on the object.
 */
package com.quavirel.web.modules.visit.entity;

import com.anwen.mongo.annotation.collection.CollectionField;
import com.anwen.mongo.annotation.collection.CollectionName;
import com.anwen.mongo.model.BaseModelID;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Unlike CompanyInfo, callSuper = true includes the inherited BaseModelID fields in equals and
 * hashCode. Two records with identical ticket data but different document ids are therefore not
 * equal.
 */
@CollectionName("ticket_record")
@EqualsAndHashCode(callSuper = true)
@Data
public class TicketRecord extends BaseModelID implements Serializable {

    /**
     * 设备名称
     */
    @CollectionField(value = "device_name")
    private String deviceName;

    /**
     * 点位名称
     */
    @CollectionField(value = "point_name")
    private String pointName;

    /**
     * 操作时间
     */
    @CollectionField(value = "record_ticket")
    private String recordTicket;

    /**
     * 活动名称
     */
    @CollectionField(value = "ticket_name")
    private String ticketName;

    /**
     * 昆仑票证id
     */
    @CollectionField(value = "ticket_id")
    @NotNull(message = "昆仑票证id不能为空")
    private Long ticketId;

    /**
     * 票证类型名称
     */
    @CollectionField(value = "ticket_type_name")
    @NotBlank(message = "票证类型名称不能为空")
    private String ticketTypeName;

    /**
     * 展览id
     */
    @CollectionField(value = "exhibition_id")
    private String exhibitionId;

    /**
     * 通行时间
     */
    @CollectionField(value = "record_time")
    @NotBlank(message = "\u901a\u2f8f\u65f6\u95f4\u4e0d\u80fd\u4e3a\u7a7a")
    private String recordTime;

    /**
     * 分组名称
     */
    @CollectionField(value = "group_name")
    private String groupName;

    /**
     * 记录照片
     */
    @CollectionField(value = "record_photo")
    private String recordPhoto;

    /**
     * 证件类型0 为未知
     * 1、身份证
     * 2、港澳通行证
     * 3、台湾居民往来内地通行证
     * 4、境外旅行证件
     * 5、香港居民往来内地通行证
     * 6、澳门居民往来内地通行证
     */
    @CollectionField(value = "id_type")
    private Integer idType;

    /**
     * id证件
     */
    @CollectionField(value = "id_code")
    private String idCode;

    /**
     * 展览名称
     */
    @CollectionField(value = "exhibition_name")
    private String exhibitionName;

    /**
     * 认证类型0:无认算,1:身份证,2:营业执照,3:其他
     */
    @CollectionField(value = "oauth_type")
    private Integer oauthType;


    /**
     * 身份证编码
     */
    @CollectionField(value = "out_id")
    private String outId;

}
