/*
 * Exposes park QR code operations under /parkQrCode: importing codes from a zip file at a given
 * URL, paging them by the fields of ParkQrCodeSearchDTO, and reporting usage statistics. Every
 * handler delegates the work to ParkQrCodeService and wraps the result with R.ok.
 */
package com.quavirel.helper.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.helper.dto.ParkQrCodeSearchDTO;
import com.quavirel.helper.entity.ParkQrCode;
import com.quavirel.helper.service.ParkQrCodeService;
import com.quavirel.helper.vo.StatisticParkQrCodeUseVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "停车二维码")
@AllArgsConstructor
@RequestMapping("/parkQrCode")
public class ParkQrCodeController {
    private final ParkQrCodeService parkQrCodeService;

    @GetMapping("/import")
    @ApiOperation("导入")
    public Result<?> importQrCode(@RequestParam String zipFileUrl) throws IOException {
        // An IOException raised while fetching or reading the archive propagates out of the
        // handler instead of becoming a result.
        parkQrCodeService.importQrCode(zipFileUrl);

        return R.ok();
    }

    @GetMapping("/page")
    @ApiOperation("分页查询")
    public Result<Page<ParkQrCode>> page(ParkQrCodeSearchDTO parkQrCodeSearchDTO) {
        // The DTO has no RequestBody annotation, so it binds from query parameters; findList does
        // the filtering and paging.
        Page<ParkQrCode> parkQrCodePage = parkQrCodeService.findList(parkQrCodeSearchDTO);

        return R.ok(parkQrCodePage);
    }

    @GetMapping("/statistic")
    @ApiOperation("统计停车二维码使用情况")
    public Result<StatisticParkQrCodeUseVO> statistic() {
        StatisticParkQrCodeUseVO statisticParkQrCodeUseVO = parkQrCodeService.statisticUsing();

        return R.ok(statisticParkQrCodeUseVO);
    }
}
