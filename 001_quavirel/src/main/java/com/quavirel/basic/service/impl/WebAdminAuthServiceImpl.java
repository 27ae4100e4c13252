/*
 * Runs the permission (auth) rules over web_admin_auth: filtered listing, swapping two rows'
 * order_by, and disabling single or several rows. A disable is refused while any enabled row still
 * names the target as its parent. findByIds returns enabled non-menu rows, and findMenuByIds
 * returns enabled menu-type rows sorted by order_by. selectMaxSort gives the largest order_by for
 * placing new rows.
 */
package com.quavirel.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.basic.dao.WebAdminAuthDao;
import com.quavirel.basic.entity.WebAdminAuth;
import com.quavirel.basic.service.WebAdminAuthService;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.utils.EntityDateUtil;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 权限
 * 服务实现类
 * </p>
 *
 */
@Service("webAdminAuthService")
public class WebAdminAuthServiceImpl extends ServiceImpl<WebAdminAuthDao, WebAdminAuth> implements WebAdminAuthService {

    @Override
    public List<WebAdminAuth> findList(WebAdminAuth webAdminAuth) {
        // Built from the entity, so each non-null field of the argument becomes an equality
        // condition.
        LambdaQueryWrapper<WebAdminAuth> queryWrapper =new LambdaQueryWrapper<>(webAdminAuth);
        queryWrapper.orderByAsc(WebAdminAuth::getOrderBy);
        return list(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean exchangeSort(Integer id, Integer targetId) {
        // Both ids must exist, because selectById yields null for a missing row and the getters
        // below would then fail.
        WebAdminAuth source = baseMapper.selectById(id);
        WebAdminAuth target = baseMapper.selectById(targetId);
        Integer sourceOrderBy=source.getOrderBy();
        Integer targetOrderBy=target.getOrderBy();
        source.setOrderBy(targetOrderBy);
        target.setOrderBy(sourceOrderBy);
        // The second update runs only if the first changed a row. Any exception rolls both back
        // through the transaction.
        return baseMapper.updateById(source) > 0 && baseMapper.updateById(target) > 0;
    }

    @Override
    public Boolean disabledAuth(WebAdminAuth auth) {
        LambdaQueryWrapper<WebAdminAuth> queryWrapper =new LambdaQueryWrapper<>();
        // Looks for enabled children of this row. Disabled children do not block.
        queryWrapper.eq(WebAdminAuth::getParentId,auth.getId())
                .eq(WebAdminAuth::getEnable, WebAdminConstant.ENABLE_BOOLEAN);
        List<WebAdminAuth> list = list(queryWrapper);
        if (list != null && !list.isEmpty()) {
            return false;
        } else {
            // Stamps update fields, then writes the caller's entity as given, so the enable value
            // to store must already be set on it.
            EntityDateUtil.supplementUpdate(auth);
            updateById(auth);
        }
        return true;
    }

    @Override
    public Boolean batchDisabledAuth(List<Integer> ids) {
        // Stays false when any id has an enabled child. In that case no row is changed.
        Boolean result = false;
        LambdaQueryWrapper<WebAdminAuth> queryWrapper =new LambdaQueryWrapper<>();
        // A single enabled child under any of the ids blocks the whole batch, even when that child
        // is itself in ids.
        queryWrapper.in(WebAdminAuth::getParentId,ids)
                .eq(WebAdminAuth::getEnable,WebAdminConstant.ENABLE_BOOLEAN);
        List<WebAdminAuth> list = list(queryWrapper);
        if (list == null || list.isEmpty()) {
            LambdaQueryWrapper<WebAdminAuth> newQueryWrapper =new LambdaQueryWrapper<>();
            newQueryWrapper.in(WebAdminAuth::getId, ids);
            List<WebAdminAuth> auths = list(newQueryWrapper);
            for (WebAdminAuth auth : auths) {
                // Every row found gets enable set to DISABLED_BOOLEAN; ids with no row are skipped.
                auth.setEnable(WebAdminConstant.DISABLED_BOOLEAN);
            }
            updateBatchById(auths);
            result = true;
        }
        return result;
    }

    @Override
    public List<WebAdminAuth> findByIds(List<Integer> ids) {
        LambdaQueryWrapper<WebAdminAuth> queryWrapper =new LambdaQueryWrapper<>();
        // Keeps only enabled rows whose isMenu equals MENU_STATUS_NO.
        queryWrapper.in(WebAdminAuth::getId,ids)
                .eq(WebAdminAuth::getIsMenu,WebAdminConstant.MENU_STATUS_NO)
                .eq(WebAdminAuth::getEnable,WebAdminConstant.ENABLE_BOOLEAN);
        return list(queryWrapper);
    }

    @Override
    public List<WebAdminAuth> findMenuByIds(List<Integer> ids) {
        LambdaQueryWrapper<WebAdminAuth> queryWrapper =new LambdaQueryWrapper<>();
        // between is inclusive at both ends, so any isMenu from MENU_STATUS_YES up to
        // SPA_STATUS_YES counts as a menu.
        queryWrapper.in(WebAdminAuth::getId,ids)
                .between(WebAdminAuth::getIsMenu,WebAdminConstant.MENU_STATUS_YES,WebAdminConstant.SPA_STATUS_YES)
                .eq(WebAdminAuth::getEnable,WebAdminConstant.ENABLE_BOOLEAN);
        queryWrapper.orderByAsc(WebAdminAuth::getOrderBy);
        return list(queryWrapper);
    }

    @Override
    public Integer selectMaxSort() {
        // Delegates to the DAO's MAX query, so the result is null for an empty table.
        return baseMapper.selectMaxSort();
    }
}
