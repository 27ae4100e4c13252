package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;

import java.util.List;

/**
 * <p>
 *  exhibitor_info_exhibit服务类
 * </p>
 *
 */
public interface ExhibitorInfoExhibitService extends IService<ExhibitorInfoExhibit> {

    /**
     * 根据展商IDS返回对应展品数据
     * @param exhibitorIds
     * @return
     */
    List<ExhibitorInfoExhibit> findByExhibitorIds(List<Integer> exhibitorIds);

    /**
     * 根据展商ID返回对应展品数据
     * @param exhibitorId
     * @return
     */
    List<ExhibitorInfoExhibit> listByExhibitorId(Integer exhibitorId);
}
