/*
 * Service contract for group members. It adds and saves members, finds them by mobile number or
 * group, and sets or looks up the group master. It also lists members waiting to be synced, marks
 * them by mobile number, and writes a group's QR code links to an HTTP response.
 */
package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.WebVisitGroupUser;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 团组成员表(WebVisitGroupUser)表服务接口
 *
 */
public interface WebVisitGroupUserService extends IService<WebVisitGroupUser> {

    /**
     * Takes one member model for both the user and the group, and returns an Integer result.
     */
    Integer addUserAndGroup(WebVisitGroupUser model);

    WebVisitGroupUser findByMobile(String mobile);

    /**
     * Identifies the master by a user id and a group id given together.
     */
    void updateGroupUserMaster(Integer userId, Integer groupId);

    /**
     * 根据团组id查找相关观众信息
     */
    List<WebVisitGroupUser> findByGroupId(Integer groupId);

    /**
     * 获取待同步人员
     */
    List<WebVisitGroupUser> findWaitSync();

    /**
     * 修改用户同步状态
     * @param mobile - 用户手机号
     */
    void updateSync(String mobile);

    /**
     * 保存参团用户信息
     * @param model 参团用户信息
     */
    Integer saveGroupUser(WebVisitGroupUser model);

    /**
     * 查找团长
     * 如果没丹搜团员
     */
    WebVisitGroupUser findMasterUser(Integer groupId);

    /**
     * 导出二维码链接
     * @param groupId 团组id
     * @param response 输出流
     */
    void exportQrCode(Integer groupId, HttpServletResponse response);
}
