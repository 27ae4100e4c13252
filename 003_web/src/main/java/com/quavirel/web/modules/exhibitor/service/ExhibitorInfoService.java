package com.quavirel.web.modules.exhibitor.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.exhibitor.dto.ExhibitorDTO;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfo;
import com.quavirel.web.modules.exhibitor.vo.ExhibitorInfoVO;

/**
 * <p>
 *  exhibitor_info服务类
 * </p>
 *
 */
public interface ExhibitorInfoService extends IService<ExhibitorInfo> {

    /**
     * 分页查询展商列表
     * @param exhibitorDTO
     * @return
     */
    Page<ExhibitorInfoVO> findOnlineExhibitorList(ExhibitorDTO exhibitorDTO);

    /**
     * 根据展商id 返回在线展商详情
     * @param exhibitorId
     * @return
     */
    ExhibitorInfoVO findOnlineExhibitorDetail(Integer exhibitorId);
}
