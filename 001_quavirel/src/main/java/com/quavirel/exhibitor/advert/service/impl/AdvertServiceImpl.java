/*
 * Advert use cases on top of MyBatis-Plus. The paged list and the detail view copy Advert rows
 * into AdvertVO and attach category names looked up in one batch; the detail view also loads image
 * URLs in id order. Saving and updating copy the DTO into an Advert and then replace its image
 * rows through saveAdvertImg within one transaction, so a failing image insert also undoes the
 * advert change. updateStatus writes only the status column.
 */
package com.quavirel.exhibitor.advert.service.impl;

import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.advert.dto.AdvertDTO;
import com.quavirel.exhibitor.advert.entity.Advert;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;
import com.quavirel.exhibitor.advert.entity.AdvertImg;
import com.quavirel.exhibitor.advert.mapper.AdvertImgMapper;
import com.quavirel.exhibitor.advert.mapper.AdvertMapper;
import com.quavirel.exhibitor.advert.service.AdvertCategoryService;
import com.quavirel.exhibitor.advert.service.AdvertService;
import com.quavirel.exhibitor.advert.vo.AdvertVO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 广告(Advert)表服务实现类
 */
@Service
@AllArgsConstructor
public class AdvertServiceImpl extends ServiceImpl<AdvertMapper, Advert> implements AdvertService {

    /**
     * Image rows are written through this mapper directly, one insert per URL.
     */
    private final AdvertImgMapper advertImgMapper;
    private final AdvertCategoryService advertCategoryService;

    @Override
    public Page<AdvertVO> getAdvertPage(Long pageNum, Long pageSize, Integer categoryId, Integer status) {
        // 置顶的在前，其次最新的在前
        Page<Advert> page = this.page(new Page<>(pageNum, pageSize), Wrappers.<Advert>lambdaQuery()
                .eq(Objects.nonNull(categoryId), Advert::getCategoryId, categoryId)
                .eq(Objects.nonNull(status), Advert::getStatus, status)
                .orderByDesc(Advert::getTopping)
                .orderByDesc(Advert::getId));
        // Category names are fetched once for all ids on the page instead of once per row, and
        // null ids are dropped first; e.g. rows with categories 2, 2, null and 5 lead to one
        // lookup of {2, 5}.
        Map<Integer, String> categoryNames = getCategoryNames(
                page.getRecords().stream().map(Advert::getCategoryId).filter(Objects::nonNull).collect(Collectors.toSet()));
        // The new page copies number, size and total from the query, so only the record type
        // changes.
        Page<AdvertVO> result = new Page<>(pageNum, pageSize, page.getTotal());
        result.setRecords(page.getRecords().stream().map(advert -> {
            AdvertVO advertVO = CglibUtil.copy(advert, AdvertVO.class);
            // A category missing from the map leaves categoryName null.
            advertVO.setCategoryName(categoryNames.get(advert.getCategoryId()));
            return advertVO;
        }).collect(Collectors.toList()));
        return result;
    }

    @Override
    public AdvertVO queryDetailById(Integer id) {
        Advert advert = this.getById(id);
        // No category or image lookup runs for an unknown id.
        if (Objects.isNull(advert)) {
            return null;
        }
        AdvertVO advertVO = CglibUtil.copy(advert, AdvertVO.class);
        if (Objects.nonNull(advert.getCategoryId())) {
            // Reuses the batch lookup with a single id; an advert with no category keeps a null
            // name.
            advertVO.setCategoryName(getCategoryNames(Collections.singleton(advert.getCategoryId())).get(advert.getCategoryId()));
        }
        // 广告图片
        List<AdvertImg> imgList = advertImgMapper.selectList(Wrappers.<AdvertImg>lambdaQuery()
                .eq(AdvertImg::getAdvertId, id)
                .orderByAsc(AdvertImg::getId));
        // An advert with no images gets an empty list.
        advertVO.setImgUrlList(CollStreamUtil.toList(imgList, AdvertImg::getUrl));
        return advertVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveAdvert(AdvertDTO advertDTO) {
        // CglibUtil.copy copies the properties whose names and types match; imgUrlList has no
        // counterpart in Advert, so the images are handled separately below.
        Advert advert = CglibUtil.copy(advertDTO, Advert.class);
        boolean saved = this.save(advert);
        // Reads the id that save writes back into advert, so it must come after the insert.
        saveAdvertImg(advertDTO.getImgUrlList(), advert.getId());
        return saved;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateAdvert(AdvertDTO advertDTO) {
        Advert advert = CglibUtil.copy(advertDTO, Advert.class);
        // If no row has this id, nothing changes and the image list is left alone.
        boolean updated = this.updateById(advert);
        if (updated) {
            // A null or empty list still removes every existing image, because saveAdvertImg
            // deletes before it checks the list.
            saveAdvertImg(advertDTO.getImgUrlList(), advert.getId());
        }
        return updated;
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // Sets only the status column; a missing id updates no row and nothing is reported back.
        this.lambdaUpdate()
                .eq(Advert::getId, id)
                .set(Advert::getStatus, status)
                .update();
    }

    /**
     * 先删除原有图片，再按顺序保存传入的图片
     */
    private void saveAdvertImg(List<String> imgUrlList, Integer advertId) {
        // Delete-then-insert makes the stored list equal the passed one; e.g. stored [a, b],
        // passed [b, c] ends as [b, c] in new rows. The calling transaction keeps a failing insert
        // from leaving the advert without images.
        advertImgMapper.delete(Wrappers.<AdvertImg>lambdaQuery().eq(AdvertImg::getAdvertId, advertId));
        if (CollectionUtils.isEmpty(imgUrlList)) {
            return;
        }
        // Rows are inserted in list order, and duplicate URLs become duplicate rows.
        for (String url : imgUrlList) {
            AdvertImg advertImg = new AdvertImg();
            advertImg.setAdvertId(advertId);
            advertImg.setUrl(url);
            advertImgMapper.insert(advertImg);
        }
    }

    private Map<Integer, String> getCategoryNames(Collection<Integer> categoryIds) {
        Map<Integer, String> categoryNames = new HashMap<>();
        // Empty input skips the query and yields an empty map.
        if (!categoryIds.isEmpty()) {
            // Ids that are not found are simply absent from the map, so looking them up gives
            // null.
            for (AdvertCategory category : advertCategoryService.listByIds(categoryIds)) {
                categoryNames.put(category.getId(), category.getName());
            }
        }
        return categoryNames;
    }
}
