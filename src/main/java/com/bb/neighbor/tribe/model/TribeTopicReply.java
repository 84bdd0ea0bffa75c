/*
 * Empty Morphia entity for the tribeTopicReply collection, adding no fields to those it inherits
 * from BasicEntry.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

@Entity(value = "tribeTopicReply", noClassnameStored = true)
public class TribeTopicReply extends BasicEntry {
	private static final long serialVersionUID = 6358677158978332216L;
}
