/*
 * Holds the creator and modifier ids plus their display texts shared by value objects, and offers
 * static helpers that turn entities, lists and pages into value-object types. The single-entity
 * path copies properties with Spring BeanUtils and then passes the result to
 * VOUtil.supplementUserName. The list and page paths copy each element with CglibUtil, so they do
 * not call supplementUserName. equals, hashCode and toString cover the four audit fields.
 */
package com.quavirel.common.vo;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.entity.BaseEntity;
import com.quavirel.utils.vo.VOUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.util.ObjectUtils;

/**
 * base value object
 */
@ApiModel
public abstract class BaseVO implements Serializable {

    @ApiModelProperty(value = "创建人")
    private Integer createBy;

    @ApiModelProperty(value = "修改人")
    private Integer updateBy;

    @ApiModelProperty(value = "创建人")
    private String createByText;

    @ApiModelProperty(value = "修改人")
    private String updateByText;

    /**
     * copy source to target (if source is empty => return null)
     * @param entity entities belong to source object
     * @param vo    object
     * @return      target object (instance)
     */
    public static <V extends BaseVO> V conversion(final BaseEntity entity, final Class<V> vo) {
        // For an object that is not an array, collection, map, Optional or char sequence,
        // ObjectUtils.isEmpty is true only for null, so a null entity yields a null result.
        if(ObjectUtils.isEmpty(entity)) {
            return null;
        }

        V baseVO;
        try {
            // Needs an accessible no-argument constructor; if instantiation or access fails, the
            // stack trace is printed and execution falls through to return null.
            baseVO = vo.newInstance();
            BeanUtils.copyProperties(entity, baseVO);
            // Runs after the property copy so supplementUserName receives the object with its
            // audit ids already set.
            VOUtil.supplementUserName(baseVO);
            return baseVO;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * copy source page to target and contains records belong to target page object
     * @param source    source page entity contains data
     * @param vo        target page vo
     * @param <S>       source type
     * @param <V>       target type
     * @return          target page vo contains data
     */
    public static <S, V> Page<V> conversion(final Page<S> source, final Class<V> vo) {
        // The bean copy carries paging properties such as current, size and total, and also the
        // source records list under generic erasure. The next step then replaces those records.
        Page<V> target = new Page<>();

        // copy source page to target (contains records)
        BeanUtils.copyProperties(source, target);

        // Records go through the list overload, so each element is copied by CglibUtil and
        // receives no user-name supplement.
        target.setRecords(conversion(source.getRecords(), vo));

        return target;
    }

    /**
     * copy source records to target type
     * @param source    source page entity list
     * @param vo        target page vo
     * @param <S>       source type
     * @param <V>       target type
     * @return          records (target)
     */
    public static <S, V> List<V> conversion(final List<S> source, final Class<V> vo) {
        // Each element becomes a new instance of vo with same-named properties copied, and vo need
        // not extend BaseVO. An empty list gives an empty list, and a null list throws
        // NullPointerException.
        return source.stream().map(obj -> CglibUtil.copy(obj, vo)).collect(Collectors.toList());
    }

    public Integer getCreateBy() {
        return this.createBy;
    }

    public Integer getUpdateBy() {
        return this.updateBy;
    }

    public String getCreateByText() {
        return this.createByText;
    }

    public String getUpdateByText() {
        return this.updateByText;
    }

    public void setCreateBy(final Integer createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(final Integer updateBy) {
        this.updateBy = updateBy;
    }

    public void setCreateByText(final String createByText) {
        this.createByText = createByText;
    }

    public void setUpdateByText(final String updateByText) {
        this.updateByText = updateByText;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseVO)) return false;
        final BaseVO other = (BaseVO) o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality with a
        // plain BaseVO, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$updateBy = this.getUpdateBy();
        final Object other$updateBy = other.getUpdateBy();
        if (this$updateBy == null ? other$updateBy != null : !this$updateBy.equals(other$updateBy)) return false;
        final Object this$createByText = this.getCreateByText();
        final Object other$createByText = other.getCreateByText();
        if (this$createByText == null ? other$createByText != null : !this$createByText.equals(other$createByText))
            return false;
        final Object this$updateByText = this.getUpdateByText();
        final Object other$updateByText = other.getUpdateByText();
        if (this$updateByText == null ? other$updateByText != null : !this$updateByText.equals(other$updateByText))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this to accept only their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BaseVO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, with 43 for null. With all four fields
        // null, the steps are 102, 6061, 357642 and 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $updateBy = this.getUpdateBy();
        result = result * PRIME + ($updateBy == null ? 43 : $updateBy.hashCode());
        final Object $createByText = this.getCreateByText();
        result = result * PRIME + ($createByText == null ? 43 : $createByText.hashCode());
        final Object $updateByText = this.getUpdateByText();
        result = result * PRIME + ($updateByText == null ? 43 : $updateByText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BaseVO(createBy=" + this.getCreateBy() + ", updateBy=" + this.getUpdateBy() + ", createByText=" + this.getCreateByText() + ", updateByText=" + this.getUpdateByText() + ")";
    }
}
