package cn.com.solvovex.moac.data.db.model;

public class TodoList {
}
