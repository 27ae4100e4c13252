package com.quavirel.exhibitor.advert.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.advert.dto.AdvertDTO;
import com.quavirel.exhibitor.advert.entity.Advert;
import com.quavirel.exhibitor.advert.vo.AdvertVO;

/**
 * 广告(Advert)表服务接口
 */
public interface AdvertService extends IService<Advert> {

    /**
     * 分页查询广告，置顶的在前，其次按创建时间倒序
     * @param categoryId 广告类型id，null 为全部
     * @param status 状态，null 为全部
     */
    Page<AdvertVO> getAdvertPage(Long pageNum, Long pageSize, Integer categoryId, Integer status);

    /**
     * 广告详情（含图片），不存在时返回 null
     */
    AdvertVO queryDetailById(Integer id);

    /**
     * 新增广告及其图片
     */
    Boolean saveAdvert(AdvertDTO advertDTO);

    /**
     * 修改广告，图片以传入的列表为准
     */
    Boolean updateAdvert(AdvertDTO advertDTO);

    /**
     * 修改上下架状态
     */
    void updateStatus(Integer id, Integer status);
}
