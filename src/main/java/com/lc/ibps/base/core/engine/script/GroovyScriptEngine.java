package com.lc.ibps.base.core.engine.script;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Groovy脚本引擎.
 */
@Component
public class GroovyScriptEngine {

	/**
	 * 执行脚本
	 * @param script 脚本
	 * @param vars 脚本变量
	 * @return 脚本返回值
	 */
	public Object execute(String script, Map<String, Object> vars) {
		// A fresh shell per call keeps variables from one script out of the next. Assignments to
		// unbound names go into vars.
		return new GroovyShell(new Binding(vars)).evaluate(script);
	}
}
