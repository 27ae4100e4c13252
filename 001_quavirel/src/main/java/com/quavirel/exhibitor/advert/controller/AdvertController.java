/*
 * Serves advert management endpoints under /investment/advert. Paging and detail go through custom
 * service methods that return AdvertVO view objects, while list, removal and the topping switch
 * use generic MyBatis-Plus calls on the Advert entity. Save and update accept an AdvertDTO that
 * bean validation checks before it reaches the service. The optional categoryId and status
 * parameters are passed to both the page and list queries.
 */
package com.quavirel.exhibitor.advert.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.advert.dto.AdvertDTO;
import com.quavirel.exhibitor.advert.entity.Advert;
import com.quavirel.exhibitor.advert.service.AdvertService;
import com.quavirel.exhibitor.advert.vo.AdvertVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告(Advert)表控制层
 *
 */
@RestController
@RequestMapping("/investment/advert")
@AllArgsConstructor
public class AdvertController {

    private final AdvertService advertService;

    @GetMapping("/page")
    public Result<Page<AdvertVO>> page(@RequestParam("pageNum") Long pageNum,
                                         @RequestParam("pageSize") Long pageSize,
                                         Integer categoryId, Integer status) {
        // Filtering is left to getAdvertPage, which receives categoryId and status as given,
        // including null.
        Page<AdvertVO> page = advertService.getAdvertPage(pageNum, pageSize,
                                                        categoryId, status);
        return R.ok(page);
    }

    @GetMapping("/list")
    public Result<List<Advert>> list(Integer categoryId, Integer status){
        // Each eq applies only when its parameter is non-null, so categoryId=4 alone filters on
        // that category, and no parameters list every advert.
        return R.ok(advertService.list(new LambdaQueryWrapper<Advert>()
                .eq(Objects.nonNull(categoryId),Advert::getCategoryId,categoryId)
                .eq(Objects.nonNull(status),Advert::getStatus,status)));
    }

    @GetMapping("/detail")
    public Result<AdvertVO> detail(@RequestParam("id") Integer id){
        return R.ok(advertService.queryDetailById(id));
    }

    /**
     * This state change is exposed as a GET; the service call's outcome is not forwarded, so the
     * response carries R.ok() with no data.
     */
    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam("id") Integer id,
                                        @RequestParam("status") Integer status){
        advertService.updateStatus(id, status);
        return R.ok();
    }

    @GetMapping("/updateTopping")
    public Result<Boolean> updateTopStatus(@RequestParam("id") Integer id,
                                           @RequestParam("topping") Integer topping){
        // Sets only the topping column on the row matching id and leaves other columns untouched;
        // the update count is ignored and ok is returned whatever it is.
        advertService.update(new LambdaUpdateWrapper<Advert>()
                .eq(Advert::getId,id)
                .set(Advert::getTopping,topping));
        return R.ok();
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid AdvertDTO advert) {
        boolean result = advertService.saveAdvert(advert);
        return R.ok(result);
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Valid AdvertDTO advert) {
        boolean result = advertService.updateAdvert(advert);
        return R.ok(result);
    }

    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam("id") Integer id) {
        boolean result = advertService.removeById(id);
        return R.ok(result);
    }

    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        boolean result = advertService.removeByIds(idList);
        return R.ok(result);
    }

}
