/*
 * Service contract for ParkQrCode images: importing them from a zip at a URL, paging by status,
 * finding or assigning a code for a mobile number, and counting used and unused codes, on top of
 * IService CRUD.
 */
package com.quavirel.helper.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.helper.dto.ParkQrCodeSearchDTO;
import com.quavirel.helper.entity.ParkQrCode;
import com.quavirel.helper.vo.StatisticParkQrCodeUseVO;

import java.io.IOException;

public interface ParkQrCodeService extends IService<ParkQrCode> {

    /**
     * 导入二维码
     */
    void importQrCode(String zipFileUrl) throws IOException;

    Page<ParkQrCode> findList(ParkQrCodeSearchDTO searchParam);

    /**
     * 根据手机号获取二维码
     */
    String findQrCodeByMobile(String mobile);

    /**
     * 统计使用情况
     */
    StatisticParkQrCodeUseVO statisticUsing();
}
