/*
 * Maps HTTP endpoints under /helper/scene/restaurant onto SceneRestaurantService, whose inherited
 * MyBatis-Plus methods do all the reading, paging and writing of SceneRestaurant rows. Only the
 * page and findById endpoints carry @ExculdeSecurity; the save, update, status and delete
 * endpoints do not.
 */
package com.quavirel.helper.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.helper.entity.SceneRestaurant;
import com.quavirel.helper.service.SceneRestaurantService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/helper/scene/restaurant")
public class SceneRestaurantController extends BaseController {

    @Resource
    private SceneRestaurantService sceneRestaurantService;


    /**
     * 分页
     */
    @PostMapping("/page")
    @ExculdeSecurity
    public Result<Page<SceneRestaurant>> page(@RequestBody SceneRestaurant sceneRestaurant) {
        // The request body is both filter and pager: Wrappers.lambdaQuery(entity) turns its
        // non-null fields into WHERE conditions, pageNum and pageSize choose the page, and rows
        // are sorted by status, highest first.
        Page<SceneRestaurant> page = sceneRestaurantService.page(new Page<>(sceneRestaurant.getPageNum(),
                sceneRestaurant.getPageSize()), Wrappers.lambdaQuery(sceneRestaurant).orderByDesc(SceneRestaurant::getStatus));
        return R.ok(page);
    }

    @GetMapping("/findById")
    @ExculdeSecurity
    public Result<SceneRestaurant> findById(@RequestParam Integer id) {
        // When no row has this id, getById gives null and that null is passed on as the result.
        return R.ok(sceneRestaurantService.getById(id));
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody SceneRestaurant sceneRestaurant) {
        return R.ok(sceneRestaurantService.save(sceneRestaurant));
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody SceneRestaurant sceneRestaurant) {
        // The id in the body picks the row; under MyBatis-Plus's default field strategy null
        // fields are left unchanged, and false comes back when no row matched.
        return R.ok(sceneRestaurantService.updateById(sceneRestaurant));
    }

    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id,
                                        @RequestParam Integer status) {
        // Changes only the status column of the row with this id, and gives false when no row has
        // that id.
        return R.ok(sceneRestaurantService.lambdaUpdate()
                .eq(SceneRestaurant::getId, id)
                .set(SceneRestaurant::getStatus, status).update());

    }

    @GetMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {
        return R.ok(sceneRestaurantService.removeById(id));
    }

}
