/*
 * Checks that the form-data executor fills blank auto-number values and reformats custom-format
 * dates, reading field definitions from form options. The options place auto-number fields at
 * three depths, top level, table column and inside a grid's column fields, each with identity seq.
 * One context started against H2 is shared and closed after the class.
 */
package com.lc.ibps.base.bo.strategy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lc.ibps.base.bo.bootstrap.BusinessObjectApplication;
import com.lc.ibps.base.bo.model.DataObjectModel;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class JacksonFormDataExecutorStrategyTest {

	private static final String AUTO_NUMBER = "'field_type':'autoNumber','field_options':{'init':false,'identity':'seq'}";
	private static final String FORM_OPTIONS = "{'fields':[{'name':'no'," + AUTO_NUMBER + "},"
			+ "{'name':'t','field_type':'table','field_options':{'columns':[{'name':'sn'," + AUTO_NUMBER + "}]}},"
			+ "{'name':'g','field_type':'grid','field_options':{'columns':[{'fields':[{'name':'pt','field_type':'table','field_options':{'parentKey':'p','columns':[]}},"
			+ "{'name':'gno'," + AUTO_NUMBER + "}]}]}},"
			+ "{'name':'d','field_type':'datePicker','field_options':{'datefmt_type':'custom','datefmt':'yyyy/MM/dd'}}]}";

	private static AnnotationConfigApplicationContext context;
	private static JacksonFormDataExecutorStrategy strategy;

	@BeforeClass
	public static void start() {
		System.setProperty("jdbc.url", "jdbc:h2:mem:executor;DB_CLOSE_DELAY=-1;MODE=MySQL");
		context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class);
		strategy = context.getBean(JacksonFormDataExecutorStrategy.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	private static DataObjectModel model(String formOptions) {
		BoDefPo boDef = new BoDefPo();
		boDef.setCode("so1");
		// The data has a blank no, a three-row table whose middle sn is already X, a blank gno and
		// a date with a time part.
		DataObjectModel model = new DataObjectModel(boDef, "{'no':'','t':[{'sn':''},{'sn':'X'},{'sn':''}],'gno':'','d':'2024-05-06 07:08'}".replace('\'', '"'));
		model.setFormOptions(formOptions);
		return model;
	}

	@Test
	public void executeFillsAutoNumbersAndFormatsDates() {
		DataObjectModel model = model(FORM_OPTIONS.replace('\'', '"'));
		// Four blanks (no, two sn rows, gno) each consume seq once, so the list holds seq four
		// times while X is left alone.
		assertEquals(Arrays.asList("seq", "seq", "seq", "seq"), strategy.execute(model));
		// Numbers follow document order from 1 to 4, and the date loses its time part in
		// yyyy/MM/dd form.
		assertEquals("{'no':'1','t':[{'sn':'2'},{'sn':'X'},{'sn':'3'}],'gno':'4','d':'2024/05/06'}".replace('\'', '"'), model.getData());
		// Blank form options mean nothing is filled.
		assertTrue(strategy.execute(model(" ")).isEmpty());
	}

	@Test
	public void isOpenConflictReadsAttrs() {
		assertTrue(strategy.isOpenConflict("{\"attrs\":{\"conflict\":true}}"));
		// Options without attrs are expected to mean conflict checking is off.
		assertFalse(strategy.isOpenConflict("{\"fields\":[]}"));
	}
}
