/*
 * Implements the SEO page-title service with MyBatis-Plus wrappers. findPage and findList share
 * one filter builder, so their conditions and newest-first order always match. setDefault runs two
 * ordered updates scoped by language. Each write method calls the base save, update or remove and
 * then drops the "seo_cache_" entry through RedisManager, but only when that write returns true.
 */
package com.quavirel.web.seo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.seo.dao.WebAdminSeoPageTitleDao;
import com.quavirel.web.seo.entity.WebAdminSeoPageTitle;
import com.quavirel.web.seo.service.WebAdminSeoPageTitleService;
import com.welterix.web.redis.RedisManager;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class WebAdminSeoPageTitleServiceImpl extends ServiceImpl<WebAdminSeoPageTitleDao, WebAdminSeoPageTitle> implements WebAdminSeoPageTitleService {

    /**
     * Set once by the constructor at the end of the class and used only by the three write
     * methods.
     */
    private final RedisManager redisManager;

    @Override
    public Page<WebAdminSeoPageTitle> findPage(WebAdminSeoPageTitle webAdminSeoPageTitle) {
        LambdaQueryWrapper<WebAdminSeoPageTitle> queryWrapper = buildQueryWrapper(webAdminSeoPageTitle);
        // Page number and size are read from the same entity that carries the filters, so callers
        // send both in one body.
        return page(new Page<>(webAdminSeoPageTitle.getPageNum(), webAdminSeoPageTitle.getPageSize()), queryWrapper);
    }

    @Override
    public List<WebAdminSeoPageTitle> findList(WebAdminSeoPageTitle webAdminSeoPageTitle) {
        LambdaQueryWrapper<WebAdminSeoPageTitle> queryWrapper = buildQueryWrapper(webAdminSeoPageTitle);
        return list(queryWrapper);
    }

    @Override
    public void setDefault(Integer id) {
        // Expects id to name an existing row, since its language scopes the first update.
        WebAdminSeoPageTitle pageTitle = this.getById(id);

        // Clears isDefault on every row in the target's language, the target included, and then
        // sets it on the target alone. Swapping the two updates would wipe the flag just set.
        // Example: rows 1, 2 and 3 share a language with 2 as default; setDefault(3) leaves only
        // row 3 flagged.
        LambdaUpdateWrapper<WebAdminSeoPageTitle> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(WebAdminSeoPageTitle::getLanguage, pageTitle.getLanguage())
                .set(WebAdminSeoPageTitle::getIsDefault, false);
        this.update(updateWrapper);
        updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(WebAdminSeoPageTitle::getIsDefault, true).eq(WebAdminSeoPageTitle::getId, id);
        this.update(updateWrapper);
    }

    @Override
    public Boolean isExist(Integer id, String requestUri) {
        LambdaQueryWrapper<WebAdminSeoPageTitle> queryWrapper = new LambdaQueryWrapper<>();
        // The id exclusion is added only for a non-null id. A create check (null id) therefore
        // matches any row with the URI, while an update check skips the row being edited. For
        // example, id 5 and "/about" counts rows with that URI whose id is not 5.
        queryWrapper.ne(ObjectUtils.isNotEmpty(id), WebAdminSeoPageTitle::getId, id)
                .eq(WebAdminSeoPageTitle::getRequestUri, requestUri);
        int count = this.count(queryWrapper);
        return count > 0;
    }

    @Override
    public Boolean isExistTitle(Integer id, String title) {
        LambdaQueryWrapper<WebAdminSeoPageTitle> queryWrapper = new LambdaQueryWrapper<>();
        // Same exclusion rule as isExist, applied to an exact title match.
        queryWrapper.ne(ObjectUtils.isNotEmpty(id), WebAdminSeoPageTitle::getId, id)
                .eq(WebAdminSeoPageTitle::getTitle, title);
        int count = this.count(queryWrapper);
        return count > 0;
    }


    @Override
    public Boolean saveSeoPageTitle(WebAdminSeoPageTitle webAdminSeoPageTitle) {
        // A failed insert leaves the cache entry in place; update and remove below follow the same
        // rule.
        boolean saved = this.save(webAdminSeoPageTitle);
        if (saved){
            redisManager.remove("seo_cache_");
        }
        return saved;
    }

    @Override
    public Boolean updateSeoPageTitle(WebAdminSeoPageTitle webAdminSeoPageTitle) {
        boolean updated = this.updateById(webAdminSeoPageTitle);
        if (updated){
            redisManager.remove("seo_cache_");
        }
        return updated;
    }

    @Override
    public Boolean removeSeoPageTitle(List<Integer> ids) {
        boolean removed = this.removeByIds(ids);
        if (removed){
            redisManager.remove("seo_cache_");
        }
        return removed;
    }

    private LambdaQueryWrapper<WebAdminSeoPageTitle> buildQueryWrapper(WebAdminSeoPageTitle webAdminSeoPageTitle) {
        LambdaQueryWrapper<WebAdminSeoPageTitle> queryWrapper = new LambdaQueryWrapper<>();
        // Each condition is added only when its value is present: a substring match on a non-blank
        // title, and exact matches on language and isDefault. An empty filter returns all rows. An
        // isDefault of false is non-null, so it still filters.
        queryWrapper.like(StringUtils.isNotBlank(webAdminSeoPageTitle.getTitle()), WebAdminSeoPageTitle::getTitle, webAdminSeoPageTitle.getTitle())
                .eq(ObjectUtils.isNotEmpty(webAdminSeoPageTitle.getLanguage()), WebAdminSeoPageTitle::getLanguage, webAdminSeoPageTitle.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webAdminSeoPageTitle.getIsDefault()), WebAdminSeoPageTitle::getIsDefault, webAdminSeoPageTitle.getIsDefault());
        queryWrapper.orderByDesc(WebAdminSeoPageTitle::getCreateTime);
        return queryWrapper;
    }

    public WebAdminSeoPageTitleServiceImpl(final RedisManager redisManager) {
        this.redisManager = redisManager;
    }
}
