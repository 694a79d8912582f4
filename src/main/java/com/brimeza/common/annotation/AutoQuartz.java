package com.brimeza.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 自注解quartz调度工作类，由业务实现类自己声明调度任务的分组、任务名、执行方法和cron表达式。
 *
 */
@Documented
@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoQuartz {
	
	/**
	 *  调度的分组
	 */
	public String group() default "";
	/**
	 *  调度的任务名
	 */
	public String task() default "";
	/**
	 *  调度触发执行的方法,默认execute
	 */
	public String method() default "execute";
	/**
	 * 调度执行的cron表达式
	 */
	public String cron() default "";
}
