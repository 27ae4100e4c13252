/*
 * Fills the creator and updater display names on a BaseVO by looking up each stored user id
 * through a static admin-user service. init must have run before supplementUserName is called.
 */
package com.quavirel.common.utils.vo;

import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.service.WebAdminUserService;
import com.quavirel.common.vo.BaseVO;

import org.apache.commons.lang3.ObjectUtils;

/**
 * <p>VO构造工具类（补充用户名称等）</p>
 *
 */
public class VOUtil {

    /**
     * Null until init runs; supplementUserName needs it set whenever the VO carries a creator or
     * updater id.
     */
    private static WebAdminUserService webAdminUserService;

    /**
     * 补充用户名称
     *
     * @param vo vo
     */
    public static void supplementUserName(BaseVO vo) {
        if (ObjectUtils.isEmpty(vo)) {
            return;
        }
        if (!ObjectUtils.isEmpty(vo.getCreateBy())) {
            WebAdminUser WebAdminUser = webAdminUserService.getById(vo.getCreateBy());
            // An id with no matching user leaves the text field unchanged instead of clearing it.
            if (WebAdminUser != null) {
                vo.setCreateByText(WebAdminUser.getName());
            }
        }
        if (!ObjectUtils.isEmpty(vo.getUpdateBy())) {
            WebAdminUser WebAdminUser = webAdminUserService.getById(vo.getUpdateBy());
            if (WebAdminUser != null) {
                vo.setUpdateByText(WebAdminUser.getName());
            }
        }
    }

    /**
     * <p>注入参数</p>
     *
     * @param webAdminUserService 后台用户服务类
     */
    public static void init(WebAdminUserService webAdminUserService) {
        VOUtil.webAdminUserService = webAdminUserService;
    }

}
