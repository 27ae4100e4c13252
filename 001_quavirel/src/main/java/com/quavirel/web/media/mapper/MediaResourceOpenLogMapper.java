package com.quavirel.web.media.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.MediaResourceOpenLog;

/**
    * 资源查看日志表 Mapper 接口
*/
public interface MediaResourceOpenLogMapper extends BaseMapper<MediaResourceOpenLog> {

}
