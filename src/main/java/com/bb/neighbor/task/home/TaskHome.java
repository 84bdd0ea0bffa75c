/*
 * Wraps the shared TaskDAO to create and look up TaskSite records. addTask turns a numeric range
 * into one record per URL and stores them with a single batch insert. The other methods either
 * build a field-equality query and pass it to the DAO, or forward a query the caller built. For
 * custom filters or updates, callers get blank objects from getQuery and getUpdateOps, fill them,
 * then pass them back to count, delete, findList, findOne or updateMulti.
 */
package com.bb.neighbor.task.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.task.dao.TaskDAO;
import com.bb.neighbor.task.model.TaskSite;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class TaskHome {

	private TaskDAO dao = TaskDAO.getInstance();
	
	private Logger logger = Logger.getLogger(getClass());
	
	public Query<TaskSite> getQuery(){
		return dao.createQuery();
	}
	public UpdateOperations<TaskSite> getUpdateOps(){
		return dao.createUpdateOperations();
	}
	
	/**
	 * Creates one task for each number from 'from' to 'to', both inclusive, by appending the
	 * number to baseUrl; for example baseUrl "p" with 3..5 gives p3, p4 and p5. Nothing is created
	 * or logged when baseUrl is blank, 'to' is zero or less, or 'from' is greater than 'to'.
	 */
	public void addTask(String name , int from ,int to,String baseUrl){
		if (StringUtils.isNotBlank(baseUrl) && to > 0 && from <= to) {
			List<TaskSite> tasks = new ArrayList<TaskSite>();
			for (int i = from; i <= to; i++) {
				TaskSite task = new TaskSite(name);
				task.setIsComplete(0);
				task.setTargetUrl(baseUrl + i);
				// Each record draws its own id from the "taskId" sequence.
				task.setId(SequenceUtil.getId("taskId"));
				task.setLastExecuteTime(System.currentTimeMillis());
				tasks.add(task);
			}
			// The whole batch is handed to the DAO in one insertList call, only after the loop has
			// built every record.
			insertList(tasks);
			logger.fatal("新增:"+name+" : "+tasks.size());
		}
	}
	
	public int count(){
		// The DAO's count is cast to int.
		return (int)dao.count();
	}
	public int count(Query<TaskSite> q ){
		return (int) dao.count(q);
	}

	public void delete(Query<TaskSite> q) {
		dao.deleteByQuery(q);
	}
	public void deleteById(int id) {
		Query<TaskSite> q = dao.createQuery().field("id").equal(id);
		delete(q);
	}

	public List<TaskSite> findByName(String name) {
		Query<TaskSite> q = dao.createQuery().field("name").equal(name);
		return findList(q);
	}
	
	public List<TaskSite> findList(Query<TaskSite>query){
		return dao.findList(query);
	}

	public List<TaskSite> findByUrl(String url) {
		Query<TaskSite> q = dao.createQuery().field("targetUrl").equal(url);
		return dao.findList(q);
	}

	public TaskSite findOne(Query<TaskSite> query) {
		// Runs the caller's query directly and returns its first match, or null when nothing
		// matches.
		return query.get();
	}
	/**
	 * 依据name获取全部的元素
	 * 
	 * @param name
	 * @return
	 */
	public List<TaskSite> getByName(String name) {
		return dao.getByName(name);
	}

	public void save(TaskSite task) {
		dao.save(task);
	}

	public void insertList(List<TaskSite> tasks) {
		dao.insertList(tasks);
	}

	public void updateMulti(Query<TaskSite> query, UpdateOperations<TaskSite> ops){
		dao.updateMulti(query, ops);
	}
}
