/*
 * Keeps one shared instance that owns a socket, a j built over its input stream, an l built over
 * its output stream, a queue of pending tasks and a sorted list of timed tasks. A handed-in socket
 * goes through a(Socket). That method creates one f object and passes it, with the config e_3, to
 * both the j and the l, then hands each of them to com.igexin.a.a.b.c.c() to run. Timed tasks
 * enter through b(k) under the static lock m, and a(String) checks them again when the alarm
 * fires. Teardown is split: f() stops the parts and closes the socket, h() drops the references,
 * and g() runs h() only the first time. Connection changes are requested by posting message codes
 * to n.
 */
package com.igexin.a.a.b.a.a;

import android.os.Message;

import com.igexin.a.a.c.a;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class d {
   /**
    * The connected socket: set in a(Socket), closed in f() and set to null in h().
    */
   private Socket g;
   i n;
   j h;
   l i;
   c j;
   private com.igexin.a.a.b.d f;
   private com.igexin.a.a.b.b e_3;
   /**
    * Guards g(): once true, nothing in this class sets it back, so later g() calls do nothing.
    */
   boolean k;
   /**
    * a(k) holds this lock while it offers to c_3 and signals b.
    */
   public Lock a_4 = new ReentrantLock();
   public Condition b = a_4.newCondition();
   public ConcurrentLinkedQueue c_3 = new ConcurrentLinkedQueue();
   /**
    * Timed tasks, read and changed only while holding m and re-sorted with p after each add.
    */
   public List d = new ArrayList();
   private final Comparator p;
   /**
    * Alarm delay in milliseconds: first taken from the head task's y seconds, then lowered in
    * a(String).
    */
   private long o;
   private static final Object m = new Object();
   private static d l;

   private d() {
      this.p = new h(this);
      this.n = new i(this);
   }

   /**
    * Synchronized, so two threads making the first call cannot create two instances.
    */
   public static synchronized d a() {
      if(l == null) {
         l = new d();
      }

      return l;
   }

   private void a(Socket socket) {
      try {
         // Needs j to exist already (e() sets it); a NullPointerException here lands in the catch
         // and goes through b().
         if(!this.j.g()) {
            this.g = socket;
            // f must be built before b(socket) and c(socket), because both pass it to the objects
            // they create.
            this.f = new com.igexin.a.a.b.d();
            this.b(socket);
            this.c(socket);
         }
      } catch (Exception e) {
         a.b("2.8SocketManager|" + e.toString());
         // Any failure while wiring the streams posts the same message code 4 that d() uses.
         this.b();
      }

   }

   // keeps timed tasks sorted and arms the alarm for the first one
   private void b(k task) {
      // A task with y of zero or less, or with no D, is not scheduled; o() is called on it at
      // once.
      if(task.y > 0 && task.D != null) {
         long now = System.currentTimeMillis();
         task.b(now);
         Object lock = m;
         synchronized(lock) {
            this.d.add(task);
            Collections.sort(this.d, this.p);
            // After sorting, the head task's y sets the delay; y = 30 gives o = 30000.
            this.o = TimeUnit.SECONDS.toMillis(((k)this.d.get(0)).y);
            // The alarm is armed only when this task is the only one in the list, at now + o +
            // e.v.
            if(this.o > 0L && this.d.size() == 1) {
               a.b("SocketManager|add : " + task.toString() + " --- " + task.c.getClass().getSimpleName() + " set alarm delay = " + (this.o + com.igexin.a.a.d.e.v));
               com.igexin.a.a.b.c.c().b(now + this.o + com.igexin.a.a.d.e.v);
            }
         }
      } else {
         task.o();
      }

   }

   private void b(Socket socket) throws IOException {
      m stream = new m(socket.getInputStream());
      this.h = new j(stream, this.e_3, this.f);
      j reader = this.h;
      // The callback gets this manager, so the running j can report back to it.
      f callback = new f(this);
      reader.a(callback);
      com.igexin.a.a.b.c.c().a(reader, true);
   }

   private void c(Socket socket) throws IOException {
      n stream = new n(socket.getOutputStream());
      this.i = new l(stream, this.e_3, this.f);
      l writer = this.i;
      g callback = new g(this);
      writer.a(callback);
      com.igexin.a.a.b.c.c().a(writer, true);
   }

   final void e() {
      a.b("SocketManager | tcp is disconnect, wake up, reconnect tcp");
      // Replaces j with a new c and starts it; a(Socket) then checks j.g() before using a socket.
      this.j = new c(new e(this));
      com.igexin.a.a.b.c.c().a(this.j, true);
   }

   /**
    * Stops each part that exists and then closes the socket. Exceptions from the inner a() calls
    * and from close are swallowed, so one failure does not skip the steps after it.
    */
   final void f() {
      if(this.j != null) {
         this.j.h();
      }

      if(this.i != null) {
         this.i.h();
         if(this.i.j != null) {
            try {
               this.i.j.a();
            } catch (Exception ignored) {
               ;
            }
         }
      }

      if(this.h != null) {
         this.h.h();
         if(this.h.i != null) {
            try {
               this.h.i.a();
            } catch (Exception ignored) {
               ;
            }
         }
      }

      if(this.g != null) {
         try {
            if(!this.g.isClosed()) {
               this.g.close();
            }
         } catch (Exception ignored) {
            ;
         }
      }

   }

   final void g() {
      if(!this.k) {
         this.k = true;
         this.h();
         com.igexin.push.core.a.e.a().b(false);
      }
   }

   /**
    * Unlinks l.j and j.i before dropping the outer fields.
    */
   private void h() {
      if(this.i != null) {
         this.i.j = null;
         this.i = null;
      }

      if(this.h != null) {
         this.h.i = null;
         this.h = null;
      }

      this.j = null;
      this.g = null;
      this.f = null;
   }

   final boolean i() {
      // True when each part is either absent or has e set; with nothing connected it returns true.
      return (this.j == null || this.j.e) && (this.h == null || this.h.e) && (this.i == null || this.i.e);
   }

   final boolean j() {
      return this.g != null && !this.g.isClosed();
   }

   /**
    * Cancels the alarm through c().f(), calls o() on every timed task and every queued task, then
    * empties both.
    */
   final void k() {
      com.igexin.a.a.b.c.c().f();
      a.b("SocketManager|cancel alrm +++");
      Object lock = m;
      synchronized(lock) {
         if(!this.d.isEmpty()) {
            Iterator iterator = this.d.iterator();

            while(iterator.hasNext()) {
               k task = (k)iterator.next();
               task.o();
            }

            this.d.clear();
         }
      }

      // Reads the queue through the static instance l, which is this object when only the
      // singleton exists.
      if(!l.c_3.isEmpty()) {
         Iterator iterator = l.c_3.iterator();

         while(iterator.hasNext()) {
            ((k)iterator.next()).o();
         }

         l.c_3.clear();
      }

   }

   public void a(k task) {
      try {
         this.a_4.lock();
         this.c_3.offer(task);
         this.b.signalAll();
      } catch (Exception e) {
         a.b("SocketManager|add socket task : " + e.toString());
      } finally {
         try {
            this.a_4.unlock();
         } catch (Exception ignored) {
            ;
         }

      }

   }

   /**
    * Pushes the new config into the live j and l; ones made later receive e_3 in b(Socket) and
    * c(Socket).
    */
   public void a(com.igexin.a.a.b.b config) {
      this.e_3 = config;
      if(this.h != null) {
         this.h.j = config;
      }

      if(this.i != null) {
         this.i.i = config;
      }

   }

   // called when the alarm fires: drops a timed-out task or re-arms for the rest
   public void a(String className) {
      boolean timedOut = false;
      long now = System.currentTimeMillis();
      Object lock = m;
      synchronized(lock) {
         a.b("2.8SocketManager|class : " + className + " arrive---");
         Iterator iterator = this.d.iterator();

         while(iterator.hasNext()) {
            k task = (k)iterator.next();
            // D.a decides a timeout. The first timed-out task is finished, removed, and the scan
            // stops there.
            if(!task.D.a(now, task)) {
               long delay = task.D.b(now, task);
               // Only lowers o, or sets it if negative: with o = 30000 and remaining delays of
               // 20000 and 12000, o ends at 12000.
               if(this.o < 0L || this.o > delay) {
                  this.o = delay;
               }
            } else {
               task.o();
               task.D.a(task);
               timedOut = true;
               iterator.remove();
               break;
            }
         }

         // Clears the current alarm before either branch decides whether to set a new one.
         com.igexin.a.a.b.c.c().f();
         if(timedOut) {
            a.b("2.8SocketManager|remove timer task, time out");
            this.d();
         } else {
            if(this.d.size() > 0) {
               // With no timeout, the head task is finished, passed to c().a and removed from the
               // list.
               k first = (k)this.d.get(0);
               first.o();
               com.igexin.a.a.b.c.c().a(first);
               this.d.remove(first);
               a.b("2.8SocketManager|remove : " + first.toString() + " -- " + first.c.getClass().getSimpleName());
            }

            int size = this.d.size();
            a.b("2.8SocketManagerremove timer task, timerTask size = " + size);
            // Re-arms only while tasks remain and o is positive.
            if(size > 0 && this.o > 0L) {
               a.b("SocketManager|time task list not empty, set alarm delay = " + this.o);
               com.igexin.a.a.b.c.c().b(now + this.o + com.igexin.a.a.d.e.v);
            }
         }

      }
   }

   public synchronized void a(boolean state) {
      Message message = Message.obtain();
      message.obj = Boolean.valueOf(state);
      // Code 5 carries the flag as a Boolean in obj; b() and d() send code 4 and c() sends code 0.
      message.what = 5;
      this.n.sendMessage(message);
   }

   public synchronized void b() {
      this.n.sendEmptyMessage(4);
   }

   public void c() {
      this.n.sendEmptyMessage(0);
   }

   public synchronized void d() {
      a.b("SocketManager|alarm timeout, disconnect tcp #########");
      this.n.sendEmptyMessage(4);
   }

   static void access$3800(d manager, k task) {
      manager.b(task);
   }

   static void access$3900(d manager, Socket socket) {
      manager.a(socket);
   }
}
