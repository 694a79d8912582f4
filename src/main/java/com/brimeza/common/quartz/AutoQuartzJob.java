/*
 * Turns annotated Spring beans into Quartz jobs and runs them. At startup, run reads each bean's
 * AutoQuartz annotation and builds a job and a cron trigger under the same task and group key. It
 * stores the bean name and method name in the job data. At each firing, execute reads those two
 * values back, calls the method by reflection and writes one SysQuartzLogs row. execute uses the
 * autowired fields, so the instances the scheduler creates for it must be autowired too.
 */
package com.brimeza.common.quartz;

import com.brimeza.common.annotation.AutoQuartz;
import com.brimeza.common.service.QuartzService;
import com.brimeza.system.model.SysQuartzLogs;
import com.brimeza.util.DateUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * 应用启动后，把每个声明了@AutoQuartz的bean按注解的分组、任务名和cron注册到Quartz调度器；
 * 调度触发时，Quartz创建本类的实例执行，调用注解指定的方法，并通过quartzService记录调度日志。
 */
@Component
public class AutoQuartzJob implements Job, ApplicationRunner {

    /** 调度日志状态：成功、失败 */
    public static final String STATUS_SUCCESS = "1";
    public static final String STATUS_FAIL = "0";

    /**
     * Job data keys written by run and read back by execute; both sides must use the same strings.
     */
    private static final String BEAN_NAME = "beanName";
    private static final String METHOD = "method";

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private QuartzService quartzService;

    @Override
    public void run(ApplicationArguments args) throws SchedulerException {
        for (String beanName : applicationContext.getBeanNamesForAnnotation(AutoQuartz.class)) {
            AutoQuartz autoQuartz = applicationContext.findAnnotationOnBean(beanName, AutoQuartz.class);
            JobDetail job = JobBuilder.newJob(AutoQuartzJob.class)
                    .withIdentity(autoQuartz.task(), autoQuartz.group())
                    .usingJobData(BEAN_NAME, beanName)
                    .usingJobData(METHOD, autoQuartz.method())
                    .build();
            Trigger trigger = TriggerBuilder.newTrigger()
                    .withIdentity(autoQuartz.task(), autoQuartz.group())
                    .withSchedule(CronScheduleBuilder.cronSchedule(autoQuartz.cron()))
                    .build();
            // With replace set to true, an existing job and trigger under the same key are
            // overwritten rather than rejected, so two beans with the same task and group leave
            // only the later one scheduled.
            scheduler.scheduleJob(job, Collections.singleton(trigger), true);
        }
    }

    @Override
    public void execute(JobExecutionContext context) {
        SysQuartzLogs log = new SysQuartzLogs();
        log.setQuartzGroup(context.getJobDetail().getKey().getGroup());
        log.setQuartzTask(context.getJobDetail().getKey().getName());
        log.setStartTime(DateUtil.getNowTimeStr());
        try {
            Object bean = applicationContext.getBean(context.getMergedJobDataMap().getString(BEAN_NAME));
            // getMethod finds only a public method with no parameters; a missing name throws
            // NoSuchMethodException, which is then logged as a failure.
            bean.getClass().getMethod(context.getMergedJobDataMap().getString(METHOD)).invoke(bean);
            log.setStatus(STATUS_SUCCESS);
        } catch (Exception e) {
            // 失败只记入日志，调度继续
            Throwable error = e instanceof InvocationTargetException ? e.getCause() : e;
            log.setStatus(STATUS_FAIL);
            // The remark is the error's toString; an InvocationTargetException only wraps what the
            // called method threw, so it is unwrapped first, while bean or method lookup errors
            // are recorded as they are.
            log.setRemark(error.toString());
        }
        log.setEndTime(DateUtil.getNowTimeStr());
        quartzService.insQuartzLog(log);
    }
}
