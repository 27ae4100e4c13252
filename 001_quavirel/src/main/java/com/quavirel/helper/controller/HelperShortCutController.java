/*
 * Provides CRUD for ShortCut entries under /helper/shortCut through ShortCutService, a
 * MyBatis-Plus service. Save and update validate the body with Valid before writing, paging
 * filters by exact name when one is given, and a separate endpoint changes only the status of one
 * entry.
 */
package com.quavirel.helper.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.helper.entity.ShortCut;
import com.quavirel.helper.service.ShortCutService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 快捷方式 api
 *
 */
@RestController
@RequestMapping("/helper/shortCut")
public class HelperShortCutController {

    @Resource
    private ShortCutService shortCutService;

    /**
     * Valid rejects a body that breaks the entity's constraints before save is reached.
     */
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid ShortCut shortCut) {
        return R.ok(shortCutService.save(shortCut));
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Valid ShortCut shortCut) {
        return R.ok(shortCutService.updateById(shortCut));
    }

    @GetMapping("/getById")
    public Result<ShortCut> getById(@RequestParam Integer id) {
        return R.ok(shortCutService.getById(id));
    }

    @GetMapping("/page")
    public Result<Page<ShortCut>> page(String name, @RequestParam Integer pageNum, @RequestParam Integer pageSize) {
        // Name is matched exactly and only when not blank; rows sort by status descending first,
        // then by sort ascending within each status, e.g. every status 1 entry precedes any status
        // 0 entry.
        LambdaQueryWrapper<ShortCut> wrapper = Wrappers.<ShortCut>lambdaQuery()
                .eq(StringUtils.isNotBlank(name), ShortCut::getName, name)
                .orderByDesc(ShortCut::getStatus)
                .orderByAsc(ShortCut::getSort);
        return R.ok(shortCutService.page(new Page<>(pageNum, pageSize), wrapper));
    }

    @GetMapping("/deleteById")
    public Result<Boolean> deleteById(@RequestParam Integer id) {
        return R.ok(shortCutService.removeById(id));
    }

    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {
        // The entity holds only id and status, so no read of the current row is needed; false
        // comes back when the id matches no row.
        ShortCut shortCut = new ShortCut();
        shortCut.setId(id);
        shortCut.setStatus(status);

        return R.ok(shortCutService.updateById(shortCut));
    }

}
