/*
 * Exposes REST endpoints under /investment/media/association that read and write MediaAssociation
 * rows through MediaAssociationService, a MyBatis-Plus IService, so each handler either builds a
 * lambda query or hands the body straight to a generic CRUD call and wraps the outcome with R.ok.
 * The list endpoint returns only rows with normal status for one type, while the page endpoint
 * filters by type alone. No state is kept beyond the injected service.
 */
package com.quavirel.exhibitor.other.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.exhibitor.other.entity.MediaAssociation;
import com.quavirel.exhibitor.other.service.MediaAssociationService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 【 媒体-协会Controller】
 */
@RestController
@AllArgsConstructor
@RequestMapping("/investment/media/association")
public class MediaAssociationController {

    /**
     * Final so Lombok's generated constructor takes it and Spring supplies it when the controller
     * is built.
     */
    private final MediaAssociationService mediaAssociationService;

    @GetMapping("/list")
    public Result<List<MediaAssociation>> list(@RequestParam Integer type) {
        // Status and type are both required, so only rows whose status equals
        // WebAdminConstant.STATUS_NORMAL come back, ordered by sort ascending; a type with no such
        // rows gives an empty list, not an error.
        List<MediaAssociation> list = mediaAssociationService.lambdaQuery()
                .eq(MediaAssociation::getStatus, WebAdminConstant.STATUS_NORMAL)
                .eq(MediaAssociation::getType, type)
                .orderByAsc(MediaAssociation::getSort)
                .list();
        return R.ok(list);
    }

    @GetMapping("/page")
    public Result<Page<MediaAssociation>> page(@RequestParam Long pageNum,
                                               @RequestParam Long pageSize,
                                               @RequestParam Integer type) {
        // No status condition is added here, so the page includes rows of every status;
        // MyBatis-Plus pages start at 1, e.g. pageNum 2 with pageSize 10 covers rows 11 to 20 of
        // the sorted set.
        Page<MediaAssociation> page = mediaAssociationService.page(new Page<>(pageNum, pageSize),
                Wrappers.<MediaAssociation>lambdaQuery()
                        .eq(MediaAssociation::getType, type)
                        .orderByAsc(MediaAssociation::getSort));

        return R.ok(page);
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody MediaAssociation mediaAssociation) {
        boolean result = mediaAssociationService.save(mediaAssociation);

        return R.ok(result);
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody MediaAssociation mediaAssociation) {
        // The row is matched by the id carried in the body; if no row has that id nothing changes
        // and false is returned.
        boolean result = mediaAssociationService.updateById(mediaAssociation);

        return R.ok(result);
    }

    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {
        boolean result = mediaAssociationService.removeById(id);

        return R.ok(result);
    }

    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // Ids that match no row are skipped, and the boolean reports whether anything was deleted.
        boolean result = mediaAssociationService.removeByIds(idList);

        return R.ok(result);
    }

}
