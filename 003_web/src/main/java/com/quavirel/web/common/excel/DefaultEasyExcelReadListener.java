/*
 * Base class for EasyExcel read listeners that supplies default exception, extra-cell, completion
 * and continuation behaviour. Subclasses only add their own row handling.
 */
package com.quavirel.web.common.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.metadata.CellExtra;
import com.alibaba.excel.read.listener.ReadListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DefaultEasyExcelReadListener<T> implements ReadListener<T> {

    private static final Logger log = LoggerFactory.getLogger(DefaultEasyExcelReadListener.class);

    @Override
    public void onException(Exception exception, AnalysisContext context) throws Exception {
        // The error is logged and not rethrown, so the failure does not propagate out of this
        // listener.
        log.error(exception.getMessage(), exception);
    }

    @Override
    public void extra(CellExtra extra, AnalysisContext context) {
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
    }

    @Override
    public boolean hasNext(AnalysisContext context) {
        // Always true, so this listener never stops reading early.
        return true;
    }
}
