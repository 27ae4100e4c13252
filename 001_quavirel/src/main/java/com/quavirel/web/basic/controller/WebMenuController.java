/*
 * Manages the site menu through CRUD and ordering endpoints for WebMenu rows, plus two endpoints
 * that return the Chinese or English menu as a tree. Every endpoint that changes menu rows first
 * removes the menuCN and menuEN entries through the redisManager inherited from BaseController, so
 * both language keys are dropped whichever language the change touched. The tree endpoints load
 * one language's rows ordered by orderBy and copy them into WebMenuVO objects. They then attach
 * children to each root through MenuUtil.iterateWebMenu.
 */
package com.quavirel.web.basic.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.utils.MenuUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.basic.entity.WebMenu;
import com.quavirel.web.basic.service.WebMenuService;
import com.quavirel.web.basic.vo.WebMenuVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "官网菜单表 API")
public class WebMenuController extends BaseController {

    @Resource
    private WebMenuService webMenuService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMenuVO>> findPage(@RequestBody WebMenu webMenu) {
        // No service-side filter method is used here. new LambdaQueryWrapper<>(webMenu) turns the
        // entity into equality conditions, so each non-null mapped field of the body is matched
        // exactly, with no LIKE matching.
        Page<WebMenu> page = webMenuService.page(new Page<>(webMenu.getPageNum(), webMenu.getPageSize()),
                new LambdaQueryWrapper<>(webMenu));
        Page<WebMenuVO> pageVOs = BaseVO.conversion(page, WebMenuVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMenuVO> findById(@PathVariable("id") Integer id) {
        WebMenu webMenu = this.webMenuService.getById(id);
        WebMenuVO vo = BaseVO.conversion(webMenu, WebMenuVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebMenu webMenu) {
        // 补充新增信息
        EntityDateUtil.supplementInsert(webMenu);
        // Both language keys are removed before the row is saved, so they are cleared even if the
        // save below fails.
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");

        // 查询当前最大排序
        Integer maxSort = webMenuService.selectMaxSort();
        // A null maximum is treated as 0, so the new menu gets orderBy 1. With a current maximum
        // of 7 it gets 8, which places it after every existing menu.
        maxSort = maxSort == null ? 0 : maxSort;

        // Any orderBy sent in the request body is overwritten here.
        webMenu.setOrderBy(maxSort + 1);
        return R.ok(this.webMenuService.save(webMenu));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMenu webMenu) {
        // 补充修改信息
        EntityDateUtil.supplementUpdate(webMenu);
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");
        return R.ok(this.webMenuService.updateById(webMenu));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // A menu that is the parent of any other row cannot be deleted through this endpoint. Its
        // children are looked up first, and if one exists, R.failure is returned with nothing
        // removed and both cache keys left in place.
        LambdaQueryWrapper<WebMenu> queryWrapper = new LambdaQueryWrapper<WebMenu>().eq(WebMenu::getParentId, id);
        List<WebMenu> subList = this.webMenuService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(subList) && subList.size() > 0) {
            return R.failure();
        }
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");
        return R.ok(this.webMenuService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");
        return R.ok(this.webMenuService.removeByIds(ids));
    }

    /**
     * 将所有中文菜单集合分层级
     */
    @PostMapping
    @ApiOperation(value = "中文菜单集合分层级", httpMethod = "POST", notes = "菜单集合分层级")
    public Result<List<WebMenuVO>> findListByLevel() {
        // The Chinese menu is sorted by orderBy, as is the English query below.
        LambdaQueryWrapper<WebMenu> queryWrapper = new LambdaQueryWrapper<WebMenu>()
                .eq(WebMenu::getLanguage, WebAdminConstant.CN)
                .orderByAsc(WebMenu::getOrderBy);
        List<WebMenu> list = webMenuService.list(queryWrapper);
        List<WebMenuVO> vos = new ArrayList<>();
        List<WebMenuVO> menuVOS = new ArrayList<>();
        for (WebMenu dt : list) {
            // Each row is copied field by field into a new WebMenuVO with CglibUtil, so building
            // the tree below sets menuVOS on the copies and not on the loaded entities.
            vos.add(CglibUtil.copy(dt, WebMenuVO.class));
        }
        for (WebMenuVO vo : vos) {
            // A null or 0 parentId marks a root. Roots keep their orderBy order in the result, and
            // every other row stays out of the top level and can appear only in what
            // MenuUtil.iterateWebMenu returns for the full flat list and the root's id. For rows A
            // (id 1, parent 0) and B (id 2, parent 1), only A is top-level.
            if (vo.getParentId() == null || 0 == vo.getParentId()) {
                List<WebMenuVO> iterateMenu = MenuUtil.iterateWebMenu(vos, vo.getId());
                vo.setMenuVOS(iterateMenu);
                menuVOS.add(vo);
            }
        }
        return R.ok(menuVOS);
    }

    /**
     * 将所有英文菜单集合分层级
     */
    @PostMapping
    @ApiOperation(value = "英文菜单集合分层级", httpMethod = "POST", notes = "英文菜单集合分层级")
    public Result<List<WebMenuVO>> findEnListByLevel() {
        LambdaQueryWrapper<WebMenu> queryWrapper = new LambdaQueryWrapper<WebMenu>()
                .eq(WebMenu::getLanguage, WebAdminConstant.EN)
                .orderByAsc(WebMenu::getOrderBy);
        List<WebMenu> list = webMenuService.list(queryWrapper);
        List<WebMenuVO> vos = new ArrayList<>();
        List<WebMenuVO> menuVOS = new ArrayList<>();
        for (WebMenu dt : list) {
            // This builds the same tree as the Chinese endpoint, except that entities are
            // converted with BaseVO.conversion instead of CglibUtil.copy.
            WebMenuVO vo = BaseVO.conversion(dt, WebMenuVO.class);
            vos.add(vo);
        }
        for (WebMenuVO vo : vos) {
            if (vo.getParentId() == null || 0 == vo.getParentId()) {
                List<WebMenuVO> iterateMenu = MenuUtil.iterateWebMenu(vos, vo.getId());
                vo.setMenuVOS(iterateMenu);
                menuVOS.add(vo);
            }
        }
        return R.ok(menuVOS);
    }

    @PostMapping
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only id and isOnline are set, plus whatever supplementUpdate fills. Under MyBatis-Plus's
        // default of skipping null fields, updateById writes just those columns.
        WebMenu webMenu = new WebMenu();
        webMenu.setId(id);
        webMenu.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webMenu);
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");
        webMenuService.updateById(webMenu);
        // The result of updateById is not inspected, and the response is always R.ok().
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "调整权限顺序", httpMethod = "GET", notes = "调整权限顺序")
    public Result exchangeSort(@PathVariable("id") Integer id, @PathVariable("targetId") Integer targetId) {
        redisManager.remove("menuCN");
        redisManager.remove("menuEN");
        // The reordering of id relative to targetId happens in WebMenuService.exchangeSort. Both
        // cache keys are cleared before it runs, and its return value is wrapped as is.
        return R.ok(this.webMenuService.exchangeSort(id, targetId));
    }

}
