/*
 * Keeps a pool of QR code images: importQrCode downloads a zip from a URL, uploads each entry
 * through OssService and inserts one ParkQrCode row per image. findQrCodeByMobile returns the code
 * already tied to a mobile or claims a random row whose mobile is null, writing the mobile and
 * USED status onto it. Free codes are found by a null mobile, while statisticUsing counts by
 * status, so the two fields must be kept in step.
 */
package com.quavirel.helper.service.impl;

import cn.hutool.http.HttpUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.enums.ParkQrCodeStatusEnum;
import com.quavirel.common.utils.ZipUtil;
import com.quavirel.helper.dao.ParkQrCodeMapper;
import com.quavirel.helper.dto.ParkQrCodeSearchDTO;
import com.quavirel.helper.entity.ParkQrCode;
import com.quavirel.helper.service.ParkQrCodeService;
import com.quavirel.helper.vo.StatisticParkQrCodeUseVO;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.RandomUtils;
import org.example.common.oss.OssService;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@AllArgsConstructor
public class ParkQrCodeServiceImpl extends ServiceImpl<ParkQrCodeMapper, ParkQrCode> implements ParkQrCodeService {

    /**
     * Injected through the Lombok-generated constructor and used only by importQrCode.
     */
    private final OssService ossService;


    @Override
    public void importQrCode(String zipFileUrl) throws IOException {
        byte[] bytes = HttpUtil.downloadBytes(zipFileUrl);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        // 获取zip中的所有图片流
        List<InputStream> inputStreamList = ZipUtil.unzipWithStream(byteArrayInputStream);

        for (InputStream inputStream : inputStreamList) {
            // The object key is built from the current time in milliseconds, and the URL the
            // upload returns is given to the new ParkQrCode.
            String url = ossService.uploadObject(inputStream, "helper/parkQrCode/" + System.currentTimeMillis() + ".jpeg");
            ParkQrCode parkQrCode = new ParkQrCode(url);
            baseMapper.insert(parkQrCode);
            // Each stream is closed after its row is inserted; an exception stops the loop, so
            // later images are not processed.
            inputStream.close();
        }
    }

    @Override
    public Page<ParkQrCode> findList(ParkQrCodeSearchDTO searchParam) {
        LambdaQueryWrapper<ParkQrCode> lambdaQuery = Wrappers.lambdaQuery();
        if (Objects.nonNull(searchParam.getStatus())) {
            lambdaQuery.eq(ParkQrCode::getStatus, searchParam.getStatus());
        }
        return baseMapper.selectPage(new Page<>(searchParam.getCurrent(), searchParam.getSize()), lambdaQuery);
    }

    /**
     * A mobile that already holds a code gets the same code back. Otherwise a random free code is
     * given to the mobile, marked used and returned, and when none is left a RuntimeException is thrown.
     */
    @Override
    public String findQrCodeByMobile(String mobile) {
        ParkQrCode parkQrCode;
        // 查询已使用的
        parkQrCode = this.findByMobile(mobile);
        if (Objects.nonNull(parkQrCode)) {
            return parkQrCode.getUrl();
        }
        // 选择未使用的二维码
        parkQrCode = this.selectUnUsedQrCode();
        parkQrCode.setMobile(mobile);
        parkQrCode.setStatus(ParkQrCodeStatusEnum.USED.getCode());
        this.updateById(parkQrCode);
        return parkQrCode.getUrl();
    }

    @Override
    public StatisticParkQrCodeUseVO statisticUsing() {
        List<ParkQrCode> list = this.list();
        int total = list.size();
        // Rows are counted by status code, so a status matching neither constant counts only
        // toward total; 10 rows with 3 USED and 7 UN_USE give total 10, used 3, unused 7.
        long unUseNumber = list.stream().filter(parkQrCode -> parkQrCode.getStatus().equals(ParkQrCodeStatusEnum.UN_USE.getCode())).count();
        long usedNumber = list.stream().filter(parkQrCode -> parkQrCode.getStatus().equals(ParkQrCodeStatusEnum.USED.getCode())).count();
        return new StatisticParkQrCodeUseVO((long) total, usedNumber, unUseNumber);
    }

    /**
     * 选择未使用的二维码
     */
    private ParkQrCode selectUnUsedQrCode() {
        List<ParkQrCode> unUsedList = findUnUsedList();
        // The empty case must be caught here because nextInt(0, 0) returns 0 and get(0) would then
        // fail on the empty list.
        if (CollectionUtils.isEmpty(unUsedList)) {
            throw new RuntimeException("二维码已用完");
        }
        ParkQrCode parkQrCode = randomSelectOneQrCode(unUsedList);
        if (Objects.nonNull(parkQrCode)) {
            return parkQrCode;
        }
        throw new RuntimeException("二维码已用完");

    }

    /**
     * 随机获取一个二维码
     */
    private ParkQrCode randomSelectOneQrCode(List<ParkQrCode> unUsedList) {
        int size = unUsedList.size();
        // The upper bound is exclusive, so with 5 free codes index is one of 0 to 4, each equally
        // likely.
        int index = RandomUtils.nextInt(0, size);
        return unUsedList.get(index);
    }

    /**
     * 获取未使用的二维码
     */
    private List<ParkQrCode> findUnUsedList() {
        // Free means mobile is null, whatever the status column holds.
        return this.list(Wrappers.<ParkQrCode>lambdaQuery().isNull(ParkQrCode::getMobile));
    }

    /**
     * 根据手机号获取二维码
     */
    public ParkQrCode findByMobile(String mobile) {
        // Returns null when no row has this mobile; MyBatis-Plus selectOne throws if several rows
        // match.
        return baseMapper.selectOne(Wrappers.<ParkQrCode>lambdaQuery().eq(ParkQrCode::getMobile, mobile));
    }

}
