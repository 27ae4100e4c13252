package org.example.common.mq;

import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the in-house common library's message sender: hands the message body to RocketMQ
 * (rocketmq-spring's RocketMQTemplate) on the given topic and waits for the broker's answer.
 */
public class MessageSenderService {

    private static final Logger log = LoggerFactory.getLogger(MessageSenderService.class);

    private final RocketMQTemplate rocketMQTemplate;

    public MessageSenderService(RocketMQTemplate rocketMQTemplate) {
        this.rocketMQTemplate = rocketMQTemplate;
    }

    public void send(String topic, String body) {
        log.info("send to {}: {}", topic, rocketMQTemplate.syncSend(topic, body));
    }
}
