package com.welterix.common.job.core.handler;

import com.welterix.common.job.core.biz.model.ReturnT;

/**
 * Stand-in for the in-house job executor's job: a bean marked with @JobHandler that the scheduler
 * runs by its name (see JobExecutor).
 */
public abstract class IJobHandler {

    public static final ReturnT<String> SUCCESS = new ReturnT<>(200, null);

    public abstract ReturnT<String> execute(String param) throws Exception;
}
