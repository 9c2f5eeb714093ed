/*
 * Checks JacksonValidateUtils: validate is expected to return true when it rejects a value and
 * records the error, while uniqueBefore and uniqueAfter run scripts taken from form options. The
 * first two tests need only a MapBindingResult, while the script test starts a context against H2
 * around its calls.
 */
package com.lc.ibps.base.bo.validator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lc.ibps.base.bo.bootstrap.BusinessObjectApplication;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.validation.Errors;
import org.springframework.validation.FieldError;
import org.springframework.validation.MapBindingResult;

public class JacksonValidateUtilsTest {

	/**
	 * Builds a field definition map from single-quoted JSON.
	 */
	private static Map<String, Object> field(String json) {
		return JacksonUtil.toMap(json.replace('\'', '"'));
	}

	private static Errors errors() {
		return new MapBindingResult(new HashMap<String, Object>(), "form");
	}

	@Test
	public void requiredFieldIsRejectedOnlyWhenVisibleAndEmpty() {
		String text = "{'name':'title','label':'标题','field_type':'text','visible':%s,'field_options':{'required':true}}";
		Errors errors = errors();
		// Visible, required and with a null value, the field is rejected under code
		// errors.required with its label as an argument.
		assertTrue(JacksonValidateUtils.validate(field(String.format(text, "true")), null, errors));
		FieldError error = errors.getFieldError("title");
		assertEquals("errors.required", error.getCode());
		assertTrue(Arrays.asList(error.getArguments()).contains("标题"));

		errors = errors();
		// A filled value, a hidden visibility flag and the hidden field type each skip the check,
		// and none leaves an error in the shared Errors.
		assertFalse(JacksonValidateUtils.validate(field(String.format(text, "true")), "x", errors));
		assertFalse(JacksonValidateUtils.validate(field(String.format(text, "false")), null, errors));
		assertFalse(JacksonValidateUtils.validate(field(String.format(text, "true").replace("'text'", "'hidden'")), null, errors));
		assertFalse(errors.hasErrors());
	}

	@Test
	public void tableColumnIsRejectedWithTableLabel() {
		Map<String, Object> table = field("{'name':'items','label':'明细','field_type':'table','visible':true,'field_options':{'required':true,"
				+ "'columns':[{'name':'g','field_type':'grid'},{'name':'qty','label':'数量','field_type':'text','visible':true,'field_options':{'required':true}}]}}");
		Errors errors = errors();
		// The second row's empty qty is rejected under the column name, with the table and column
		// labels joined by a dash.
		assertTrue(JacksonValidateUtils.validate(table, "[{\"qty\":\"1\"},{\"qty\":\"\"}]", errors));
		assertEquals("errors.required", errors.getFieldError("qty").getCode());
		assertTrue(Arrays.asList(errors.getFieldError("qty").getArguments()).contains("明细-数量"));
	}

	@Test
	public void uniqueScriptsRunWithData() {
		System.setProperty("jdbc.url", "jdbc:h2:mem:validate;DB_CLOSE_DELAY=-1;MODE=MySQL");
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BusinessObjectApplication.class)) {
			String formOptions = "{\"attrs\":{\"uniqueValidationScript\":{\"validationBefore\":\"if (data == 'dup') throw new IllegalStateException(data)\","
					+ "\"validationAfter\":\"throw new IllegalStateException(data)\"}}}";
			// The before script sees the value as data, so ok passes.
			JacksonValidateUtils.uniqueBefore(formOptions, "ok");
			// Blank form options skip the script, so even dup passes.
			JacksonValidateUtils.uniqueBefore(" ", "dup");
			try {
				// With the script present, dup reaches the throw and its exception passes out
				// unchanged, message included.
				JacksonValidateUtils.uniqueBefore(formOptions, "dup");
				fail();
			} catch (IllegalStateException e) {
				assertEquals("dup", e.getMessage());
			}
			try {
				// The after script always throws, carrying the value given as data.
				JacksonValidateUtils.uniqueAfter(formOptions, "after");
				fail();
			} catch (IllegalStateException e) {
				assertEquals("after", e.getMessage());
			}
		}
	}
}
