/*
 * Carries one batch of MAC records reported by a probe, as a list.
 */
package com.quavirel.web.modules.visit.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 探针上报的一批mac数据
 */
@Data
public class SyncMacVO implements Serializable {

    private List<SyncMacDataVO> data;
}
