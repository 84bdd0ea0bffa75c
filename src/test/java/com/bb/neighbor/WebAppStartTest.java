/*
 * Checks what DomainInitialListener publishes into a servlet context once the Spring context is
 * up. The universities are stored through UniversityHome before the listener runs, and the
 * asserted universityMap groups their names by the third argument of university(). The listener is
 * called directly on a MockServletContext, so no servlet container takes part.
 */
package com.bb.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bb.neighbor.listener.DomainInitialListener;
import com.bb.neighbor.message.utils.ReservationUtils;
import com.bb.neighbor.university.home.UniversityHome;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContextEvent;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;

public class WebAppStartTest extends ServiceTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void startPublishesDomainsCitiesUniversitiesAndImageSizes() {
		// Only checks that this bean is wired into the context.
		assertNotNull(bean(ReservationUtils.class));
		bean(UniversityHome.class).insertList(Arrays.asList(
				AreaCommunityUniversityTest.university(1, "北京大学", 1),
				AreaCommunityUniversityTest.university(2, "清华大学", 1),
				AreaCommunityUniversityTest.university(3, "复旦大学", 2)));
		MockServletContext context = new MockServletContext();
		new DomainInitialListener().contextInitialized(new ServletContextEvent(context));

		assertEquals("localhost:8080", context.getAttribute("rootDomain"));
		// The static and image URLs are appDomain plus a path, while appRenren is rootDomain plus
		// "/renren" with no scheme.
		assertEquals("http://localhost:8080/static", context.getAttribute("urlStatic"));
		assertEquals("http://localhost:8080/img", context.getAttribute("urlImg"));
		assertEquals("http://localhost:8080", context.getAttribute("appDomain"));
		assertEquals("localhost:8080/renren", context.getAttribute("appRenren"));
		assertEquals(Arrays.asList("北京", "上海", "广州", "深圳"), context.getAttribute("cityList"));
		Map<Integer, List<String>> universities = (Map<Integer, List<String>>) context.getAttribute("universityMap");
		// The size counts map keys, not the three inserted records, and only keys 1 and 2 are
		// checked for names.
		assertEquals(35, universities.size());
		assertTrue(universities.get(1).containsAll(Arrays.asList("北京大学", "清华大学")));
		assertEquals(Arrays.asList("复旦大学"), universities.get(2));
		assertEquals("96x72", context.getAttribute("houseSmall"));
		assertEquals("400x300", context.getAttribute("houseMedium"));
	}
}
