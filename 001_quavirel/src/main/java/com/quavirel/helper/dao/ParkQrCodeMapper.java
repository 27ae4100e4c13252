/*
 * MyBatis-Plus mapper giving ParkQrCode the inherited BaseMapper CRUD methods.
 */
package com.quavirel.helper.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.helper.entity.ParkQrCode;

public interface ParkQrCodeMapper extends BaseMapper<ParkQrCode> {
}
