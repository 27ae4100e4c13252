/*
 * Manages the members of visit groups. It registers users with a generated card number and a QR
 * code, checks identity cards against a remote Dubbo service, switches a group's master, marks
 * rows as synced and streams a group's QR images as a zip. saveGroupUser runs the identity check,
 * then the duplicate lookup by identity card and mobile, and only then issues a card number.
 * addUserAndGroup skips both checks and inserts a new group as well. Lookups by mobile, identity
 * card, group and sync state are limited to WebConstant.NUMBER.
 */
package com.quavirel.web.visit.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.dubbo.config.annotation.Reference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.QrcodeUtil;
import com.quavirel.web.visit.dao.WebVisitGroupDao;
import com.quavirel.web.visit.dao.WebVisitGroupUserDao;
import com.quavirel.web.visit.entity.WebVisitGroup;
import com.quavirel.web.visit.entity.WebVisitGroupUser;
import com.quavirel.web.visit.service.VisitRegistNoService;
import com.quavirel.web.visit.service.WebVisitGroupUserService;
import com.melritra.common.utils.StringUtil;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.pojo.Resp;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@RequiredArgsConstructor
@Service("webVisitGroupUserService")
public class WebVisitGroupUserServiceImpl extends ServiceImpl<WebVisitGroupUserDao, WebVisitGroupUser> implements WebVisitGroupUserService {

    private final WebVisitGroupDao webVisitGroupDao;
    private final VisitRegistNoService visitRegistNoService;

    /**
     * Injected by Dubbo as a remote reference rather than through the constructor, so it is not
     * one of the final fields.
     */
    @Reference
    private IdentityCardServiceExport identityCardServiceExport;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer addUserAndGroup(WebVisitGroupUser visitGroupUser) {
        WebVisitGroup visitGroup = new WebVisitGroup();
        BeanUtils.copyProperties(visitGroupUser, visitGroup);
        visitGroup.setCityName(visitGroupUser.getCityName());
        visitGroup.setNumber(WebConstant.NUMBER);

        EntityDateUtil.supplementInsert(visitGroup);
        // The group is inserted first so its generated id can be set as the user's groupId below.
        webVisitGroupDao.insert(visitGroup);
        EntityDateUtil.supplementInsert(visitGroupUser);

        visitGroupUser.setNumber(WebConstant.NUMBER);
        visitGroupUser.setGroupId(visitGroup.getId());

        // The card number and QR code are issued here without the identity check or the duplicate
        // lookup that saveGroupUser performs.
        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);
        visitGroupUser.setCardNo(cardNo);
        String qrCodeUrl = generateQrCode(visitGroupUser.getName(), cardNo);
        visitGroupUser.setQrCodeUrl(qrCodeUrl);
        this.save(visitGroupUser);
        return visitGroup.getId();
    }

    @Override
    public WebVisitGroupUser findByMobile(String mobile) {
        LambdaQueryWrapper<WebVisitGroupUser> userLambdaQueryWrapper = new LambdaQueryWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getMobile, mobile)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER);
        // getOne throws if more than one user in the number shares this mobile, and returns null
        // when none matches.
        return this.getOne(userLambdaQueryWrapper);
    }

    @Override
    public void updateGroupUserMaster(Integer id, Integer groupId) {
        // 将组内所有人员设置为非主任
        WebVisitGroupUser groupUser = new WebVisitGroupUser();
        groupUser.setMaster(false);
        LambdaUpdateWrapper<WebVisitGroupUser> updateWrapper = new LambdaUpdateWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getGroupId, groupId);
        // Clearing must run before setting. The second update flags only the row that matches both
        // id and group, so an id from another group leaves this group with no master. Neither
        // update filters by number.
        this.update(groupUser, updateWrapper);
        // The reused entity carries only the master field, so the second update changes nothing
        // else.
        groupUser.setMaster(true);
        updateWrapper = new LambdaUpdateWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getGroupId, groupId)
                .eq(WebVisitGroupUser::getId, id);
        this.update(groupUser, updateWrapper);
    }

    @Override
    public List<WebVisitGroupUser> findByGroupId(Integer groupId) {
        LambdaQueryWrapper<WebVisitGroupUser> queryWrapper = new LambdaQueryWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getGroupId, groupId)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER);
        return this.list(queryWrapper);
    }

    @Override
    public List<WebVisitGroupUser> findWaitSync() {
        LambdaQueryWrapper<WebVisitGroupUser> queryWrapper = new LambdaQueryWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getSync, false)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER);
        return this.list(queryWrapper);
    }

    @Override
    public void updateSync(String ids) {
        // ids is a comma-separated list such as "3,7,12", parsed to [3, 7, 12]. An empty string,
        // or a space after a comma, makes parseInt throw NumberFormatException before any update
        // runs.
        List<Integer> list = Arrays.stream(ids.split(",")).map(Integer::parseInt).collect(Collectors.toList());
        LambdaUpdateWrapper<WebVisitGroupUser> updateWrapper = new LambdaUpdateWrapper<WebVisitGroupUser>()
                .in(WebVisitGroupUser::getId, list);

        WebVisitGroupUser info = new WebVisitGroupUser();
        info.setSync(true);
        EntityDateUtil.supplementUpdate(info);
        this.update(info, updateWrapper);
    }

    @Override
    public WebVisitGroupUser findMasterUser(Integer visitGroupId) {
        // Not limited by number. selectOne returns null when the group has no master and throws
        // when more than one row is flagged.
        return baseMapper.selectOne(Wrappers.<WebVisitGroupUser>lambdaQuery()
                .eq(WebVisitGroupUser::getGroupId, visitGroupId)
                .eq(WebVisitGroupUser::getMaster, true));
    }

    @Override
    public void exportQrCode(Integer groupId, HttpServletResponse response) {
        List<WebVisitGroupUser> visitGroupUserList = this.findByGroupId(groupId);

        // Closing the zip stream at the end of the try block writes the archive's central
        // directory. The headers are set before any entry bytes are written.
        try (ServletOutputStream outputStream = response.getOutputStream();
             CheckedOutputStream checkedOutputStream = new CheckedOutputStream(outputStream, new Adler32());
             ZipOutputStream zipOut = new ZipOutputStream(checkedOutputStream)) {
            response.setContentType("application/octet-stream");
            String fileName = "电子入场码.zip";
            // The UTF-8 bytes of the file name are reread as ISO-8859-1 so they pass through the
            // header unchanged.
            response.setHeader("content-disposition", "attachment;filename=" + new String(fileName.getBytes("UTF-8"), "ISO-8859-1"));
            for (WebVisitGroupUser visitGroupUser : visitGroupUserList) {
                if (StringUtil.isBlank(visitGroupUser.getQrCodeUrl())){
                    continue;
                }
                byte[] bytes = HttpUtil.downloadBytes(visitGroupUser.getQrCodeUrl());
                // Entries are named name-cardNo.png, for example A-1001.png. A repeated name and
                // card pair repeats an entry name, which ZipOutputStream rejects with a
                // ZipException, an IOException caught below.
                zipOut.putNextEntry(new ZipEntry(visitGroupUser.getName() + "-" + visitGroupUser.getCardNo() + ".png"));
                zipOut.write(bytes, 0, bytes.length);
                zipOut.flush();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Integer saveGroupUser(WebVisitGroupUser visitGroupUser) {

        // The identity check runs before the duplicate lookup, so an already registered user whose
        // card fails verification gets an exception rather than the existing id.
        checkIdCard(visitGroupUser.getIdentityCard(), visitGroupUser.getName());

        Integer id = checkRepeatRegister(visitGroupUser.getIdentityCard(), visitGroupUser.getMobile());
        if (Objects.nonNull(id)) {
            // An existing user is returned as it is: its fields are not updated and no new card
            // number is issued.
            return id;
        }

        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);
        visitGroupUser.setCardNo(cardNo);
        String qrCodeUrl = generateQrCode(visitGroupUser.getName(), cardNo);
        visitGroupUser.setQrCodeUrl(qrCodeUrl);
        visitGroupUser.setNumber(WebConstant.NUMBER);
        this.save(visitGroupUser);
        return visitGroupUser.getId();
    }

    private String  generateQrCode(String name, String cardNo) {
        // The card number and name are passed to QrcodeUtil with sizes 400 and 400 and the
        // argument "ch". The returned string is stored as the user's QR URL, which exportQrCode
        // later downloads.
        return QrcodeUtil.createQRCode(cardNo, name, 400, 400, "ch");
    }

    /**
     * The identity card is checked before the mobile, so a new card with a mobile already on file
     * returns the mobile owner's id. Null means neither matched.
     */
    private Integer checkRepeatRegister(String identityCard, String mobile) {
        WebVisitGroupUser user = this.findByIdentityCard(identityCard);
        if (Objects.nonNull(user)) {
            return user.getId();
        }

        WebVisitGroupUser user1 = this.findByMobile(mobile);
        if (Objects.nonNull(user1)) {
            return user1.getId();
        }

        return null;
    }

    public WebVisitGroupUser findByIdentityCard(String identityCard) {
        // Like findByMobile, this throws if more than one user in the number shares the card.
        return baseMapper.selectOne(Wrappers.<WebVisitGroupUser>lambdaQuery()
                .eq(WebVisitGroupUser::getIdentityCard, identityCard)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER));
    }

    private void checkIdCard(String identityCard, String name) {
        Resp resp = identityCardServiceExport.identityCard(identityCard, name);
        // Any response code other than the string "200" becomes ServiceException 5105, which
        // carries the remote message.
        if (!"200".equals(resp.getCode())) {
            throw new ServiceException("5105", resp.getMessage());
        }
    }
}
