package com.alibaba.tuna.client.httpcb;

import java.util.Map;

import lombok.Data;

/**
 * Stand-in for the Alibaba Tuna HTTP call-back message: the JSON the platform pushes, whose
 * business content is the map "data".
 */
@Data
public class HttpCbMessage {

    private Map<String, Object> data;
}
