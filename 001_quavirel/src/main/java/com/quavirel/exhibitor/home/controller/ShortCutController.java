/*
 * Exposes REST endpoints under /investment/home/shortCut that list, create, edit, change the
 * status of, and delete home-page shortcut entries through the shortcut service. Save and update
 * validate the request body before it reaches the service.
 */
package com.quavirel.exhibitor.home.controller;

import com.quavirel.exhibitor.home.entity.ShortCut;
import com.quavirel.exhibitor.home.service.ExhibitorShortCutService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 首页快捷栏目 Controller
 */
@RestController
@RequestMapping("/investment/home/shortCut")
public class ShortCutController {
    @Resource
    private ExhibitorShortCutService exhibitorShortCutService;

    /**
     * 全部列表
     */
    @GetMapping("/list")
    public Result<List<ShortCut>> list() {
        // Returns every shortcut, whatever its status, ordered by sort ascending.
        List<ShortCut> list = exhibitorShortCutService.lambdaQuery()
                .orderByAsc(ShortCut::getSort)
                .list();
        return R.ok(list);
    }

    /**
     * 保存
     */
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid ShortCut shortCut) {
        // @Valid applies the bean-validation constraints on ShortCut before this line runs; the
        // save result is dropped, so the response carries no data.
        exhibitorShortCutService.save(shortCut);
        return R.ok();
    }

    /**
     * 修改
     */
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Valid ShortCut shortCut) {
        // Updates the row whose id the body carries; the boolean from updateById is ignored, so a
        // missing id still answers success.
        exhibitorShortCutService.updateById(shortCut);
        return R.ok();
    }

    /**
     * 修改状态
     */
    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {
        // Writes only the status column of the matching row, leaving the other fields as they are.
        exhibitorShortCutService.lambdaUpdate()
                .eq(ShortCut::getId, id)
                .set(ShortCut::getStatus, status)
                .update();
        return R.ok();
    }

    /**
     * 删除
     */
    @GetMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {
        // Unlike the other writes, this one returns the service's boolean, so false means nothing
        // was deleted.
        return R.ok(exhibitorShortCutService.removeById(id));
    }
}
