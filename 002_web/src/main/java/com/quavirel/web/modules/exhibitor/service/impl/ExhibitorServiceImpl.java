/*
 * Adapts a remote Dubbo export service to ExhibitorService. The page query converts the PageHelper
 * PageInfo it receives into a MyBatis-Plus Page. The detail query is passed straight through to
 * the export.
 */
package com.quavirel.web.modules.exhibitor.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.quavirel.web.modules.exhibitor.service.ExhibitorService;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ExhibitorServiceImpl implements ExhibitorService {

    private static final Logger log = LoggerFactory.getLogger(ExhibitorServiceImpl.class);
    /**
     * Remote calls time out after 5000 milliseconds.
     */
    @Reference(check = false, timeout = 5000)
    private SmebExhibitorInfoServiceExport smebExhibitorInfoServiceExport;
    @Value("${exhibitor.rankUrl}")
    private String exhibitorRankUrl;

    @Override
    public Page<ExhibitorInfoVO> findExhibitorPage(SmebExhibitorInfo smebExhibitorInfo) {
        PageInfo<ExhibitorInfoVO> exportOnlineExhibitorList = smebExhibitorInfoServiceExport.findOnlineExhibitorList(smebExhibitorInfo);
        // Page number and size come from the request, while the total comes from the remote
        // result. For example, pageNum 2, pageSize 10 and total 35 yield a Page reporting 4 pages.
        Page<ExhibitorInfoVO> pageVos = new Page<>(smebExhibitorInfo.getPageNum(), smebExhibitorInfo.getPageSize(), exportOnlineExhibitorList.getTotal());
        pageVos.setRecords(exportOnlineExhibitorList.getList());
        return pageVos;
    }

    @Override
    public ExhibitorInfoVO findExhibitorDetail(Integer id) {
        // Returns whatever the remote service gives for this id, with no local handling of a
        // missing exhibitor.
        return smebExhibitorInfoServiceExport.findOnlineExhibitorDetail(id);
    }

}
