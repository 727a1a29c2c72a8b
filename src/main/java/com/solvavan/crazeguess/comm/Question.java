/*
 * Holds one puzzle question; setBoard turns an answer into letter tiles by shuffling its
 * characters.
 */
package com.solvavan.crazeguess.comm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Question {
	public int id; // ID
	public int tid; // 主题ID
	public String qtype; // 图片或动画
	public String answer; // 答案
	public String[] board; // 表格
	public String fileName; // 图片或动画名称
	public String tucao; // 吐槽

	/**
	 * Each char becomes one tile, so repeated letters stay: "ABCA" gives four tiles in random
	 * order. An empty answer gives an empty board, and a null answer throws on toCharArray.
	 */
	public void setBoard(String answer) {
		List<Character> list = new ArrayList<Character>();
		char[] chars = answer.toCharArray();
		for (char c : chars)
			list.add(c);
		Collections.shuffle(list);
		int size = list.size();
		board = new String[size];
		for (int i = 0; i < size; i++)
			board[i] = list.get(i).toString();
	}

	@Override
	public String toString() {
		return "id = " + id + " tid = " + tid + " qtype = " + qtype + " board = " + board + " answer = " + answer + " fileName = " + fileName
				+ " tucao = " + tucao;
	}
}
