/*
 * Registers and manages members of visiting groups. Most reads and writes go to the remote
 * VisitRegisterGroupDubboService; the sync-flag query, updateSync and removeByMobileAndGroupId use
 * the local MyBatis-Plus table inherited from ServiceImpl. The registration paths addUserAndGroup,
 * saveGroupUser and importExcel each take a TEAM card number from idGenerateService and then build
 * a QR code from name and card number through generateQrCode before saving remotely. exportQrCode
 * downloads the stored QR images of a group into one zip. importExcel validates rows, batch-saves
 * the valid ones and uploads the rejected ones to object storage as a filled error workbook.
 */
package com.quavirel.web.modules.visit.service.impl;

import cn.hutool.core.lang.Validator;
import cn.hutool.http.HttpUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.utils.QrcodeUtil;
import com.quavirel.web.modules.visit.convert.VisitRegisterGroupConvert;
import com.quavirel.web.modules.visit.dao.WebVisitGroupUserDao;
import com.quavirel.web.modules.visit.dto.VisitGroupUserExcelImportDTO;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessDTO;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessStaffDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterGroupDubboService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.example.common.oss.OssService;
import org.example.common.util.ExcelUtil;
import org.springframework.beans.BeanUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Members reached through Dubbo are mapped to and from WebVisitGroupUser by
 * VisitRegisterGroupConvert; only the sync and remove methods touch the local table directly.
 */
@Slf4j
@Service("webVisitGroupUserService")
@RequiredArgsConstructor
public class WebVisitGroupUserServiceImpl extends ServiceImpl<WebVisitGroupUserDao, WebVisitGroupUser> implements WebVisitGroupUserService {
    /**
     * Source of card numbers; every registration path asks for IdType.TEAM so members get
     * team-series numbers.
     */
    private final IdGenerateService idGenerateService;
    private final OssService ossService;
    /**
     * Injected by Dubbo rather than by the Lombok constructor, which only covers final fields;
     * check=false lets the application start without a live provider, and each remote call times
     * out after 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private VisitRegisterGroupDubboService visitRegisterGroupDubboService;

    /**
     * Joins the user to the group whose name equals the user's company, creating that group if the
     * lookup finds none, and returns the group id; the creator of a new group becomes its master
     * and anyone joining an existing one does not.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer addUserAndGroup(WebVisitGroupUser visitGroupUser) {
        //查询参观团是否存在
        TeamBusinessDTO teamBusinessDTO = visitRegisterGroupDubboService.findByName(visitGroupUser.getCompany());
        Integer teamBusinessId;
        if (Objects.nonNull(teamBusinessDTO)) {
            teamBusinessId = teamBusinessDTO.getId();
            visitGroupUser.setMaster(false);
        } else {
            WebVisitGroup visitGroup = new WebVisitGroup();
            // Copies same-named properties first so the explicit setters below override them; the
            // group name comes from the company, not from the user's own name.
            BeanUtils.copyProperties(visitGroupUser, visitGroup);
            visitGroup.setName(visitGroupUser.getCompany());
            visitGroup.setCityName(visitGroupUser.getCityName());
            visitGroup.setNumber(WebConstant.NUMBER);
            // The new group records the registering mobile as its creator.
            visitGroup.setCreateBy(visitGroupUser.getMobile());
            teamBusinessId = visitRegisterGroupDubboService.saveTeamBusiness(VisitRegisterGroupConvert.convert(visitGroup));
            visitGroupUser.setMaster(true);
        }
        //保存团成员
        EntityDateUtil.supplementInsert(visitGroupUser);
        visitGroupUser.setNumber(WebConstant.NUMBER);
        visitGroupUser.setGroupId(teamBusinessId);
        // The card number must exist before the QR code because it is part of the encoded text.
        String cardNo = idGenerateService.nextIdStr(IdType.TEAM);
        visitGroupUser.setCardNo(cardNo);
        String qrCodeUrl = generateQrCode(visitGroupUser.getName(), cardNo);
        visitGroupUser.setQrCodeUrl(qrCodeUrl);
        visitRegisterGroupDubboService.saveTeamBusinessMember(VisitRegisterGroupConvert.convert(visitGroupUser));
        return teamBusinessId;
    }


    /**
     * Returns whatever the converter makes of the remote result; checkRepeatRegister treats a null
     * here as "not yet registered".
     */
    @Override
    public WebVisitGroupUser findByMobile(String mobile) {
        TeamBusinessStaffDTO teamBusinessStaffDTO = visitRegisterGroupDubboService.getByMobile(mobile);
        return VisitRegisterGroupConvert.convert(teamBusinessStaffDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateGroupUserMaster(Integer id, Integer groupId) {
        visitRegisterGroupDubboService.updateMaster(id, groupId);
    }

    /**
     * A null or empty remote list becomes an immutable empty list, so callers can iterate without
     * null checks.
     */
    @Override
    public List<WebVisitGroupUser> findByGroupId(Integer groupId) {
        List<TeamBusinessStaffDTO> teamBusinessStaffDTOList = visitRegisterGroupDubboService.getByTeamBusinessId(groupId);
        if (CollectionUtils.isEmpty(teamBusinessStaffDTOList)) {
            return Collections.emptyList();
        }
        return teamBusinessStaffDTOList.stream()
                .map(VisitRegisterGroupConvert::convert)
                .collect(Collectors.toList());
    }

    /**
     * Local rows still waiting to be synced: sync flag false and number equal to
     * WebConstant.NUMBER.
     */
    @Override
    public List<WebVisitGroupUser> findWaitSync() {
        LambdaQueryWrapper<WebVisitGroupUser> queryWrapper = new LambdaQueryWrapper<WebVisitGroupUser>()
                .eq(WebVisitGroupUser::getSync, false)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER);
        return list(queryWrapper);
    }

    /**
     * Expects comma-separated integers, e.g. "3,7,12" becomes [3, 7, 12]; a blank part or a space
     * such as "3, 7" makes parseInt throw NumberFormatException before any update runs.
     */
    @Override
    public void updateSync(String ids) {
        List<Integer> list = Arrays.stream(ids.split(","))
                .map(Integer::parseInt)
                .collect(Collectors.toList());
        LambdaUpdateWrapper<WebVisitGroupUser> updateWrapper = new LambdaUpdateWrapper<WebVisitGroupUser>()
                .in(WebVisitGroupUser::getId, list);
        // The update entity carries only the sync flag and what supplementUpdate fills, and the
        // wrapper applies it to every listed id at once.
        WebVisitGroupUser info = new WebVisitGroupUser();
        info.setSync(true);
        EntityDateUtil.supplementUpdate(info);
        update(info, updateWrapper);
    }

    /**
     * Picks the first member whose master flag is true and returns null when none is; the method
     * reference unboxes the flag, so a member with a null flag makes the filter throw.
     */
    @Override
    public WebVisitGroupUser findMasterUser(Integer visitGroupId) {
        List<TeamBusinessStaffDTO> teamBusinessStaffDTOList = visitRegisterGroupDubboService.getByTeamBusinessId(visitGroupId);
        TeamBusinessStaffDTO teamBusinessStaffDTO = teamBusinessStaffDTOList.stream()
                .filter(TeamBusinessStaffDTO::getMaster)
                .findFirst()
                .orElse(null);
        return VisitRegisterGroupConvert.convert(teamBusinessStaffDTO);
    }

    /**
     * Streams a zip of the group's QR images straight to the response; try-with-resources closes
     * zipOut first, which writes the zip's central directory before the servlet stream closes.
     */
    @Override
    public void exportQrCode(Integer groupId, HttpServletResponse response) {
        List<TeamBusinessStaffDTO> teamBusinessStaffDTOList = visitRegisterGroupDubboService.getByTeamBusinessId(groupId);
        try (ServletOutputStream outputStream = response.getOutputStream();
             CheckedOutputStream checkedOutputStream = new CheckedOutputStream(outputStream, new Adler32());
             ZipOutputStream zipOut = new ZipOutputStream(checkedOutputStream)) {
            // Headers are set before any entry is written, while the response can still accept
            // them.
            response.setContentType("application/octet-stream");
            String fileName = "电子入场码.zip";
            response.setHeader("content-disposition",
                    "attachment;filename=" + new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            for (TeamBusinessStaffDTO visitGroupUser : teamBusinessStaffDTOList) {
                // Members without a QR URL are left out; a group where none has one still yields a
                // valid zip with no entries.
                if (StringUtils.isBlank(visitGroupUser.getQrCodeUrl())) {
                    continue;
                }
                // Each image is fetched synchronously over HTTP; ZipOutputStream rejects a
                // repeated entry name (same name and card number) with a ZipException, which
                // reaches the catch below.
                byte[] bytes = HttpUtil.downloadBytes(visitGroupUser.getQrCodeUrl());
                zipOut.putNextEntry(new ZipEntry(visitGroupUser.getName() + "-" + visitGroupUser.getCardNo() + ".png"));
                zipOut.write(bytes, 0, bytes.length);
                zipOut.flush();
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Refuses a mobile that is already registered, saves the member remotely and then reads it
     * back by mobile, because the remote save's result is not used and the new id is only
     * available from that lookup.
     */
    @Override
    public Integer saveGroupUser(WebVisitGroupUser visitGroupUser) {
        //判断是否重复报名
        checkRepeatRegister(visitGroupUser.getMobile());
        //保存游客
        String cardNo = idGenerateService.nextIdStr(IdType.TEAM);
        visitGroupUser.setCardNo(cardNo);
        String qrCodeUrl = generateQrCode(visitGroupUser.getName(), cardNo);
        visitGroupUser.setQrCodeUrl(qrCodeUrl);
        visitGroupUser.setNumber(WebConstant.NUMBER);
        visitRegisterGroupDubboService.saveTeamBusinessMember(VisitRegisterGroupConvert.convert(visitGroupUser));
        return findByMobile(visitGroupUser.getMobile()).getId();
    }

    /**
     * Encodes "name-cardNo" into a 400x400 image and returns the string that callers store as the
     * QR URL; a name "Li" with card number "A1" encodes "Li-A1".
     */
    @Override
    public String generateQrCode(String name, String cardNo) {
        return QrcodeUtil.createQrCode(name + "-" + cardNo, 400, 400);
    }

    /**
     * Deletes local rows only where group id, mobile and number all match.
     */
    @Override
    public void removeByMobileAndGroupId(String mobile, Integer groupId) {
        remove(Wrappers.<WebVisitGroupUser>lambdaQuery().eq(WebVisitGroupUser::getGroupId, groupId)
                .eq(WebVisitGroupUser::getMobile, mobile)
                .eq(WebVisitGroupUser::getNumber, WebConstant.NUMBER));
    }

    /**
     * Looks the member up by id to learn its group, then passes group id and member id to
     * updateMaster in that order; an unknown id gives a null DTO and the next line throws.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void settingMaster(Integer id) {
        TeamBusinessStaffDTO teamBusinessStaffDTO = visitRegisterGroupDubboService.getById(id);
        visitRegisterGroupDubboService.updateMaster(teamBusinessStaffDTO.getTeamBusinessId(), id);
    }

    /**
     * Imports group members from a spreadsheet; returns null when every row is accepted, otherwise
     * the value returned by uploading the error workbook.
     */
    @Override
    public String importExcel(MultipartFile file, Integer groupId) throws IOException {
        TeamBusinessDTO teamBusinessDTO = visitRegisterGroupDubboService.getTeamBusinessById(groupId);
        if (Objects.isNull(teamBusinessDTO)) {
            throw new ServiceException("参观团不存在");
        }
        List<VisitGroupUserExcelImportDTO> visitGroupUserExcelImportDTOList = ExcelUtil.read(file.getInputStream(), VisitGroupUserExcelImportDTO.class, 1);
        if (CollectionUtils.isEmpty(visitGroupUserExcelImportDTOList)) {
            throw new ServiceException("数据为空");
        }
        List<VisitGroupUserExcelImportDTO> errors = new ArrayList<>();
        List<TeamBusinessStaffDTO> list = new ArrayList<>();
        for (VisitGroupUserExcelImportDTO visitGroupUserExcelImportDTO : visitGroupUserExcelImportDTOList) {
            // Rows the reader already marked with an error go to the error list unchanged and skip
            // further checks.
            if (StringUtils.isNotBlank(visitGroupUserExcelImportDTO.getErrorMsg())) {
                errors.add(visitGroupUserExcelImportDTO);
                continue;
            }
            // Email is checked before mobile and each row keeps only its first failure, so a row
            // with a bad email and a bad mobile reports only the email error.
            boolean checkEmailResult = Validator.isEmail(visitGroupUserExcelImportDTO.getEmail());
            if (!checkEmailResult) {
                visitGroupUserExcelImportDTO.setErrorMsg("邮箱格式错误");
                errors.add(visitGroupUserExcelImportDTO);
                continue;
            }
            boolean checkMobileResult = Validator.isMobile(visitGroupUserExcelImportDTO.getMobile());
            if (!checkMobileResult) {
                visitGroupUserExcelImportDTO.setErrorMsg("手机号格式错误");
                errors.add(visitGroupUserExcelImportDTO);
                continue;
            }
            // Name, id card, mobile and email come from the row, while every region field is
            // copied from the group so members share its location.
            TeamBusinessStaffDTO teamBusinessStaffDTO = new TeamBusinessStaffDTO();
            teamBusinessStaffDTO.setTeamBusinessId(groupId);
            teamBusinessStaffDTO.setName(visitGroupUserExcelImportDTO.getName());
            teamBusinessStaffDTO.setIdentityCard(visitGroupUserExcelImportDTO.getIdentityCard());
            teamBusinessStaffDTO.setMobile(visitGroupUserExcelImportDTO.getMobile());
            teamBusinessStaffDTO.setEmail(visitGroupUserExcelImportDTO.getEmail());
            teamBusinessStaffDTO.setCountryId(teamBusinessDTO.getCountryId());
            teamBusinessStaffDTO.setCountryName(teamBusinessDTO.getCountryName());
            teamBusinessStaffDTO.setProvinceId(teamBusinessDTO.getProvinceId());
            teamBusinessStaffDTO.setProvinceName(teamBusinessDTO.getProvinceName());
            teamBusinessStaffDTO.setCityId(teamBusinessDTO.getCityId());
            teamBusinessStaffDTO.setCityName(teamBusinessDTO.getCityName());
            teamBusinessStaffDTO.setAreaId(teamBusinessDTO.getAreaId());
            teamBusinessStaffDTO.setAreaName(teamBusinessDTO.getAreaName());
            // Each accepted row gets its own card number and QR code before the batch save.
            String cardNo = idGenerateService.nextIdStr(IdType.TEAM);
            teamBusinessStaffDTO.setCardNo(cardNo);
            String qrCode = generateQrCode(teamBusinessStaffDTO.getName(), cardNo);
            teamBusinessStaffDTO.setQrCodeUrl(qrCode);
            list.add(teamBusinessStaffDTO);
        }
        // Accepted rows are saved even when other rows failed, so an import can succeed in part.
        if (!CollectionUtils.isEmpty(list)) {
            visitRegisterGroupDubboService.batchSaveTeamBusinessMember(list);
        }
        if (!CollectionUtils.isEmpty(errors)) {
            // Rejected rows are written into the template bundled on the classpath; the
            // millisecond timestamp in the object name keeps separate uploads from reusing one
            // name.
            ClassPathResource classPathResource = new ClassPathResource("/static/excel/团体观众预登记错误模板.xlsx");
            InputStream inputStream = classPathResource.getInputStream();
            inputStream = ExcelUtil.fillExcel(inputStream, errors, VisitGroupUserExcelImportDTO.class);
            //上传到对象存储
            return ossService.uploadObject(inputStream,
                    String.format("/web/temp/团体登记导入错误数据-%s.xlsx", System.currentTimeMillis()));
        }
        return null;
    }

    /**
     * Throws code "5202" with the mobile in the message when findByMobile finds an existing
     * member.
     */
    private void checkRepeatRegister(String mobile) {
        WebVisitGroupUser user = findByMobile(mobile);
        if (Objects.nonNull(user)) {
            throw new ServiceException("5202", "该手机号已登记：" + mobile);
        }
    }

}
