package com.quavirel.web.modules.basic.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.modules.media.vo.WebNewsVO;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索结果 VO
 */
@Data
public class WebSearchVO implements Serializable {

    /**
     * 新闻
     */
    private Page<WebNewsVO> newVos;
}
