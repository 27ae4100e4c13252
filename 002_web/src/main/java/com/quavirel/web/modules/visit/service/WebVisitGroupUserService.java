/*
 * Declares the MyBatis-Plus service for the members of visit groups. Beyond CRUD it finds members
 * by mobile or group, and reads or sets a group's master member. It lists members waiting for
 * sync, with a matching updateSync. It can remove a member by mobile and group, generate a QR code
 * string, write a QR export to an HttpServletResponse, and import members from an Excel upload
 * into a group, which may throw IOException.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface WebVisitGroupUserService extends IService<WebVisitGroupUser> {
    Integer addUserAndGroup(WebVisitGroupUser groupUser);

    WebVisitGroupUser findByMobile(String mobile);

    void updateGroupUserMaster(Integer groupId, Integer integer);

    List<WebVisitGroupUser> findByGroupId(Integer groupId);

    List<WebVisitGroupUser> findWaitSync();

    void updateSync(String sn);

    Integer saveGroupUser(WebVisitGroupUser tmp);

    WebVisitGroupUser findMasterUser(Integer groupId);

    void exportQrCode(Integer id, HttpServletResponse response);

    String generateQrCode(String mobile, String groupName);

    void removeByMobileAndGroupId(String mobile, Integer groupId);

    void settingMaster(Integer id);

    String importExcel(MultipartFile file, Integer groupId) throws IOException;
}
