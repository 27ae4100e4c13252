/*
 * Consumes sync messages from RocketMQ and replays them as create, update or delete calls on three
 * MyBatis-Plus services: exhibitors, their exhibits and site activities. Each message is a JSON
 * envelope. Its event type picks the entity and the operation. Its data field carries the entity
 * as JSON, or for deletes only its integer id. prepareStart adds the upper-cased active profile to
 * the annotation's group and topic names before the consumer starts, so each environment reads its
 * own topic.
 */
package com.quavirel.web.modules.exhibitor.event.listener;

import com.alibaba.fastjson2.JSON;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfo;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;
import com.quavirel.web.modules.exhibitor.entity.SiteActivity;
import com.quavirel.web.modules.exhibitor.event.ExhibitorSyncAbroadEvent;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoExhibitService;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoService;
import com.quavirel.web.modules.exhibitor.service.SiteActivityService;

import javax.annotation.Resource;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;
import org.apache.rocketmq.spring.core.RocketMQPushConsumerLifecycleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@RocketMQMessageListener(consumerGroup = "EXHIBITOR_SYNC_ABROAD_GROUP_", topic = "EXHIBITOR_SYNC_ABROAD_TOPIC_")
public class ExhibitorRocketMqListener implements RocketMQListener<String>, RocketMQPushConsumerLifecycleListener {
    private static final Logger log = LoggerFactory.getLogger(ExhibitorRocketMqListener.class);

    /**
     * The active Spring profile must resolve, since prepareStart upper-cases it to build the group
     * and topic names.
     */
    @Value("${spring.profiles.active}")
    private String env;

    @Resource
    private SiteActivityService siteActivityService;

    @Resource
    private ExhibitorInfoService exhibitorInfoService;

    @Resource
    private ExhibitorInfoExhibitService exhibitorInfoExhibitService;

    @Override
    public void onMessage(String message) {
        log.info("接收到展商同步飞书事件：{}", message);
        // A malformed body makes parseObject throw, so the exception leaves onMessage before any
        // service is called.
        ExhibitorSyncAbroadEvent exhibitorSyncAbroadEvent = JSON.parseObject(message, ExhibitorSyncAbroadEvent.class);
        String data = exhibitorSyncAbroadEvent.getData();
        // Switching on a null event type throws NullPointerException; a type that matches no case
        // falls through, and the message is consumed with no effect.
        switch (exhibitorSyncAbroadEvent.getEventType()) {
            case "EXHIBITOR_SYNC_SAVE_EVENT":{
                exhibitorInfoService.save(JSON.parseObject(data, ExhibitorInfo.class));
                return;
            }
            case "EXHIBITOR_SYNC_UPDATE_EVENT":{
                exhibitorInfoService.updateById(JSON.parseObject(data, ExhibitorInfo.class));
                return;
            }
            case "EXHIBITOR_SYNC_DELETE_EVENT":{
                // Delete events carry only the numeric id as text, e.g. data "42" removes the row
                // with id 42; non-numeric data throws NumberFormatException.
                exhibitorInfoService.removeById(Integer.valueOf(data));
                return;
            }

            case "EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT":{
                exhibitorInfoExhibitService.save(JSON.parseObject(data, ExhibitorInfoExhibit.class));
                return;
            }
            case "EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT":{
                exhibitorInfoExhibitService.updateById(JSON.parseObject(data, ExhibitorInfoExhibit.class));
                return;
            }
            case "EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT":{
                exhibitorInfoExhibitService.removeById(Integer.valueOf(data));
                return;
            }

            case "SIT_ACTIVITY_SYNC_SAVE_EVENT":{
                siteActivityService.save(JSON.parseObject(data, SiteActivity.class));
                return;
            }
            case "SIT_ACTIVITY_SYNC_UPDATE_EVENT":{
                siteActivityService.updateById(JSON.parseObject(data, SiteActivity.class));
                return;
            }
            case "SIT_ACTIVITY_SYNC_DELETE_EVENT":{
                siteActivityService.removeById(Integer.valueOf(data));
                return;
            }
        }
    }

    @Override
    public void prepareStart(DefaultMQPushConsumer consumer) {
        try {
            // 设置GroupName
            consumer.setConsumerGroup("EXHIBITOR_SYNC_ABROAD_GROUP_" + env.toUpperCase());
            // 设置topic和Tag(*代表接收到的消息tag都会被此消费者监听到)
            consumer.subscribe("EXHIBITOR_SYNC_ABROAD_TOPIC_" + env.toUpperCase(), "*");
        } catch (Exception e) {
            // A failure here is logged, not rethrown, so startup carries on; a null env fails on
            // the first call, before either name is set.
            log.error("AbroadRegisterRecordRocketMqListener.prepareStart|异常:{}", e.getMessage());
        }
    }
}
