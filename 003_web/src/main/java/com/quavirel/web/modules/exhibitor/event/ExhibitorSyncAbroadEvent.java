package com.quavirel.web.modules.exhibitor.event;

import java.io.Serializable;

import lombok.Data;

/**
 * 展商同步事件（展商系统经 RocketMQ 发来）
 */
@Data
public class ExhibitorSyncAbroadEvent implements Serializable {

    /**
     * 事件类型，如 EXHIBITOR_SYNC_SAVE_EVENT
     */
    private String eventType;

    /**
     * 新增、修改：实体 JSON；删除：id
     */
    private String data;
}
